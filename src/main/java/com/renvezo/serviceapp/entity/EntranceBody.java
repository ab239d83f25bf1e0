/*
 * Public-field body for an entrance entry: weight is a double, day age and head count are ints,
 * and the dates stay plain strings.
 */
package com.renvezo.serviceapp.entity;

public class EntranceBody {

    public double totalWeight;
    public int dayAge;
    public int id;
    public int companyId;
    public int num;
    public String remark;
    public String entranceDate;
    public int createUserId;
    public int batchId;
}
