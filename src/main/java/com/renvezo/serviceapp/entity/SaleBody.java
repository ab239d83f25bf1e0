package com.renvezo.serviceapp.entity;

/**
 * Request body for saving a sale event.
 */
public class SaleBody {

    /**
     * totalWeight : 0
     * eventDate : 2017-11-06
     * saleDate : 2017-11-06
     * companyId : 12
     * num : 6
     * id : 196
     * createUserId : 175
     * level : 2
     * remark :
     * batchId : 118
     */

    public double totalWeight;
    public String saleDate;
    public int companyId;
    public int num;
    public int id;
    public int createUserId;
    public int level;
    public String remark;
    public int batchId;
}
