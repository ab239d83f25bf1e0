/*
 * drugNum is a double, so fractional amounts pass through, while the ids and companyId are ints
 * that default to 0.
 */
package com.renvezo.serviceapp.entity;

public class CostDrugBody {

    public int id;
    public int batchId;
    public int drugId;
    public double drugNum;
    public String costDate;
    public int createUserId;
    public int companyId;
}
