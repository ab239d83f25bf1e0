package com.renvezo.serviceapp.entity;

/**
 * One row of a pig event record list parsed from the server.
 */
public class PigEventRecordList {

    /**
     * id : 907
     * eventType : 1
     * eventDate : 2018-09-04
     * num : 0
     * createUserName :
     * createDate : 2018-09-04 11:40:46
     * name : 测试人
     * code : 222
     * batchCode : 评评
     * batchName : 001
     * deletedFlag : N
     * batchStatus : 1
     */

    public int id;
    public int eventType;
    public String eventDate;
    public int num;
    public String createUserName;
    public String createDate;
    public String name;
    public String code;
    public String batchCode;
    public String batchName;
    /**
     * Declared int although the sample shows "N"; a JSON parser mapping by type would fail on that
     * letter value.
     */
    public int deletedFlag;
    public int batchStatus;
}
