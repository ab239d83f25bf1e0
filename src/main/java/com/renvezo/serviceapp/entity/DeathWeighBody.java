/*
 * Holds an int num, a double totalWeight, a weighDate string, a remark and int ids.
 */
package com.renvezo.serviceapp.entity;

public class DeathWeighBody {

    public int id;
    public int batchId;
    public int num;
    public String weighDate;
    public double totalWeight;
    public String remark;
    public int createUserId;
    public int companyId;
}
