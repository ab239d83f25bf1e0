package com.renvezo.serviceapp.entity;

/**
 * Totals of one event type per day.
 */
public class ProductionEvents {

    /**
     * eventType : 1
     * eventDate : 2017-10-25
     * num : 1
     * totalWeigth : 0
     */

    public int eventType;
    public String eventDate;
    public int num;
    /**
     * Sample key is spelled totalWeigth; a reply with that spelling leaves this field 0.
     */
    public double totalWeight;

    @Override
    public String toString() {
        return "ProductionEvents{" +
                "eventType=" + eventType +
                ", eventDate='" + eventDate + '\'' +
                ", num=" + num +
                ", totalWeigth=" + totalWeight +
                '}';
    }
}
