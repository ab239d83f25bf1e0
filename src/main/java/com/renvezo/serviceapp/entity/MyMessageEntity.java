package com.renvezo.serviceapp.entity;

/**
 * A message to the user; html is shown as text.
 */
public class MyMessageEntity {
    private String title;
    private String createDate;
    private String html;

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHtml() {
        return html;
    }
}
