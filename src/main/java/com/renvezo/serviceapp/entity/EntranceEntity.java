/*
 * Public-field entrance record in which dayAge is a double, unlike the int dayAge in EntranceBody,
 * so converting between the two may lose the fraction.
 */
package com.renvezo.serviceapp.entity;

public class EntranceEntity {

    public double totalWeight;
    public String eventDate;
    public double dayAge;
    public String batchName;
    public int id;
    public int num;
    public String remark;
    public int batchStatus;
    public String createDate;
    public int pigHouseId;
}
