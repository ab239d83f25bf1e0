/*
 * Holds an average entrance day age as a double, alongside a date kept as a string.
 */
package com.renvezo.serviceapp.entity;

public class AvgDayAge{
    public double avgEntranceDayAge;
    public String  avgEntranceDate;
}
