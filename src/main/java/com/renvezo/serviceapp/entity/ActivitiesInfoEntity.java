/*
 * Read-only holder for one activity: title, start and end date strings, and content, read through
 * getters only, with no setters.
 */
package com.renvezo.serviceapp.entity;

/**
 * An activity; dates are shown as written.
 */
public class ActivitiesInfoEntity {
    private String title;
    private String startDate;
    private String endDate;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContent() {
        return content;
    }
}
