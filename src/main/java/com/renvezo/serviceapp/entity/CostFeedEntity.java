/*
 * Holds a feed cost row: int ids, a double num, a date string and an int statusFinance.
 */
package com.renvezo.serviceapp.entity;

public class CostFeedEntity {

    public int pigHouseId;
    public int id;
    public int feedId;
    public double num;
    public String costDate;
    public int statusFinance;


}
