/*
 * Every string field starts as an empty string rather than null, while the int fields (pigId,
 * worker, employeeId, earCodeID) are 0 until set.
 */
package com.renvezo.serviceapp.entity;

/**
 * 请求供应A上传更改耳号对象
 */
public class BillChangeEarBrandBody {
    public int pigId;
    public String earBrand = "";
    public String earCodeNew = "";
    public String earShort = "";
    public String earThorn = "";
    public String electronicEarNo = "";
    public String changeEarCodeDate = "";
    public int worker;
    public String maxValidDate = "";
    public String minValidDate = "";
    public int employeeId;
    public String notes = "";
    public int earCodeID;
}
