/*
 * Read-only check-list type with a display name and a cover string.
 */
package com.renvezo.serviceapp.entity;

/**
 * A check-list type.
 */
public class CheckListTypeEntity {
    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
