/*
 * Read-only meeting record: name, place, and start and end date strings kept exactly as received,
 * with no parsing.
 */
package com.renvezo.serviceapp.entity;

/**
 * A meeting.
 */
public class MeetingEntity {
    private String name;
    private String place;
    private String startDate;
    private String endDate;

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
