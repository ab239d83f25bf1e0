/*
 * Plain record for one batch: id, codes, planned date, remark and house name.
 */
package com.renvezo.serviceapp.entity;

public class Batch{
    public int id;
    public String code;
    public String contractCode;
    public String planDate;
    public String remark;
    public String pigHouseName;
}
