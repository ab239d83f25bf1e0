/*
 * A production event: its id, type code, date-time string and head count.
 */
package com.renvezo.serviceapp.entity;

public class ProductionEntity {

    /**
     * num : 10
     * id : 72
     * eventDate : 2017-09-25 00:00:00
     * eventType : 1
     */

    public int num;
    public int id;
    public String eventDate;
    public int eventType;
}
