/*
 * companyId is an Integer and can be null, while the three int totals default to 0.
 */
package com.renvezo.serviceapp.entity;

public class Company {

    public Integer companyId;
    public String companyName;
    public int totalEntranceNum;
    public int totalSaleNum;
    public int totalDeathNum;

}
