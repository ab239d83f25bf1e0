/*
 * Holds names as strings rather than ids, alongside an int id, a double num and an int
 * statusFinance.
 */
package com.renvezo.serviceapp.entity;

public class CostFeedRecord {

    public int id;
    public String batchName;
    public String pigHouseName;
    public String createUserName;
    public String createDate;
    public double num;
    public String feedName;
    public int statusFinance;

}
