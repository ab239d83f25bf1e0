package com.renvezo.serviceapp.entity;

/**
 * Request body for a feed consumption entry. consumeDate is an ISO-8601 string, as in the sample.
 */
public class MaterialFeedBody {
    /**
     * batchId : 1
     * companyId : 0
     * consumeDate : 2017-06-01T04:25:39.297Z
     * createUserId : 0
     * feedId : 1
     * id : 0
     * num : 1
     * remark : 按实际发生结束就分离
     */

    public int batchId;
    public int companyId;
    public String consumeDate;
    public int createUserId;
    public int feedId;
    /**
     * The sample sends 0 as the id.
     */
    public int id;
    public int num;
    public String remark;
}
