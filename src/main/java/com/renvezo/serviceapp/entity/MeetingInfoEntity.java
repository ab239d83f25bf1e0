/*
 * Groups a month number with the list of meetings in it; the list getter returns that same list
 * object.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * The meetings of one month.
 */
public class MeetingInfoEntity {
    private int mouth;
    private List<MeetingEntity> meetlist;

    public int getMouth() {
        return mouth;
    }

    public List<MeetingEntity> getMeetlist() {
        return meetlist;
    }
}
