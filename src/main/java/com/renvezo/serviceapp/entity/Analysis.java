/*
 * Holds one batch's summary: its identifiers, house name, feed-to-meat rate, and entrance and
 * death counts.
 */
package com.renvezo.serviceapp.entity;

public class Analysis {
    public int batchId;
    public String batchCode;
    public String batchName;
    public String houseName;
    public double feedMeatRate;
    public int entranceNum;
    public int deathNum;
}
