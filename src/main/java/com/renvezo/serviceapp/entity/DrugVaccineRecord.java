/*
 * Public-field record of one drug or vaccine entry; drugId is a boxed Integer and may be null,
 * while the other int fields fall back to 0.
 */
package com.renvezo.serviceapp.entity;

public class DrugVaccineRecord {

    public int id;
    public int statusFinance;
    public String num;
    public String batchName;
    public String pigHouseName;
    public String createDate;
    public String createUserName;
    public Integer drugId;
    public String drugName;
}
