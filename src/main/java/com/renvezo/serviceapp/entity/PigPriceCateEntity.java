/*
 * Read-only price category: a numeric id and a display name.
 */
package com.renvezo.serviceapp.entity;

/**
 * A price category.
 */
public class PigPriceCateEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
