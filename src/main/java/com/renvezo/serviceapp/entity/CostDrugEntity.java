/*
 * drugId is an Integer and may be null, unlike the int ids. num is a String, unlike the double
 * drugNum, so it is never parsed here.
 */
package com.renvezo.serviceapp.entity;

public class CostDrugEntity {

    public int pigHouseId;
    public int batchStatusFinance;
    public int id;
    public String costDate;
    public int statusFinance;

    // 药物编码ID
    public Integer drugId;
    public String drugName;
    // 药品数量
    public double drugNum;
    public String unitName;
    public int unit;
    public String num;

}
