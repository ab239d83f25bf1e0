package com.renvezo.serviceapp.entity;

/**
 * One span of feed use by date and day age, holding actual (num) and theoretical (theoryNum)
 * amounts.
 */
public class FeedNumTrend {

    public String startDate;
    public double startDayAge;
    public String endDate;
    public double endDayAge;
    public double num;
    public double theoryNum;
}
