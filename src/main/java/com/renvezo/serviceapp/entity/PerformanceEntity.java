/*
 * Holds per-batch figures as public fields. The counts entranceNum, saleNum and deathNum, along
 * with avgFeedDays, are ints. The averages, weights and feedMeatRate are doubles, so a value such
 * as 2.5 keeps its fraction.
 */
package com.renvezo.serviceapp.entity;

public class PerformanceEntity {


    /**
     * batchId : 36
     * entranceNum : 960
     * entranceDayAge : 43.6
     * entranceWeight : 20.878
     * feedNum : 24.29
     * feedMeatRate : 2.5
     * saleNum : 0
     * saleDayAge : 0
     * saleWeight : 0
     * feedDay : 148
     * deathNum : 0
     * saleDailyGainWeight : 0
     */

    public int batchId;
    public int entranceNum;
    public double avgEntranceDayAge;
    public double avgEntranceWeight;
    public double avgFeedNum;
    public double feedMeatRate;
    public int saleNum;
    public double avgSaleDayAge;
    public double avgSaleWeight;
    public int avgFeedDays;
    public int deathNum;
    public double avgDailyGainWeight;
}
