/*
 * num is a boxed Double, so it can be null, unlike the int fields, which default to 0.
 */
package com.renvezo.serviceapp.entity;

public class CostFeedBody {

    public int id;
    public int batchId;
    public String costDate;
    public int feedId;
    public Double num;
    public int createUserId;
    public int companyId;
}
