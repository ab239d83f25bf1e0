package com.renvezo.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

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
     * The reply spells the key totalWeigth, as the sample shows.
     */
    @SerializedName("totalWeigth")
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
