package com.renvezo.serviceapp.entity;

/**
 * One prize of an activity: its level name, the prize and how many.
 */
public class ActivitiesPrizeEntity {
    private String name;
    private String prizeName;
    private int num;

    public String getName() {
        return name;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getNum() {
        return num;
    }
}
