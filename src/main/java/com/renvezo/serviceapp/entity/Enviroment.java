/*
 * Public-field daily environment reading holding morning and night temperature and humidity, with
 * the record date kept as a string.
 */
package com.renvezo.serviceapp.entity;

public class Enviroment {

    public double batchDayAge;
    public double humidityMorning;
    public String recordDate;
    public double humidityNight;
    public double temperNight;
    public double temperMorning;
    public double batchFeedDay;

}
