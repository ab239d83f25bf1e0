/*
 * Public-field farm summary with sale, entrance and death totals; companyId is a boxed Integer and
 * may be null.
 */
package com.renvezo.serviceapp.entity;

public class Farm {

    public int farmId;
    public Integer companyId;
    public int totalSaleNum;
    public int totalEntranceNum;
    public String companyName;
    public int totalDeathNum;
    public String farmName;
}
