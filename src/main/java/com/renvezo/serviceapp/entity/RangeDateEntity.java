/*
 * Pairs a date string with whether that date can be booked; both read-only.
 */
package com.renvezo.serviceapp.entity;

/**
 * A bookable date ("yyyy-MM-dd").
 */
public class RangeDateEntity {
    private String date;
    private boolean available;

    public String getDate() {
        return date;
    }

    public boolean isAvailable() {
        return available;
    }
}
