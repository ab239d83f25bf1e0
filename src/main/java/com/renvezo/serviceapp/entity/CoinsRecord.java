/*
 * One coins entry: an int id, a date string, an int coins amount and a related name.
 */
package com.renvezo.serviceapp.entity;

public class CoinsRecord {

    public int id;
    public String createDate;
    public int coins;
    public String relevantName;

}
