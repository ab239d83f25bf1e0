/*
 * Read-only library article: cover, title, read count, creation date string and its tags, each
 * returned through a getter exactly as stored.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * A library article with its tags.
 */
public class AnsLibraryEntity {
    private String cover;
    private String title;
    private int readNum;
    private String createDate;
    /**
     * May be null; the getter hands out this same list, so changes made by a caller show up in the
     * entity.
     */
    private List<AnsLibraryTagEntity> tags;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<AnsLibraryTagEntity> getTags() {
        return tags;
    }
}
