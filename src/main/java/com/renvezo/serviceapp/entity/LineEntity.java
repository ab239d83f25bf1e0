package com.renvezo.serviceapp.entity;

/**
 * Line (batch) record mirroring the server fields. Values that can come back null are typed
 * Object.
 */
public class LineEntity {

    /**
     * businessCode :
     * start : 0
     * pageSize : 0
     * errorCode : 0
     * limit : 0
     * hidden : null
     * originFlag : 00000
     * originApp : 00
     * rowId : 0
     * deletedFlag : 00000
     * pigFarmName :
     * lineCompanyName :
     * statusName : null
     * maxValidDate : null
     * minValidDate : null
     * sortNbr : 1
     * editFlag : null
     * companyId : 8
     * pigFarmId : 3
     * lineName : 海南的批次
     * status : 1
     */

    public String        businessCode;
    public int           errorCode;
    public int           limit;
    /**
     * Object-typed fields accept a null or any JSON shape without failing deserialization.
     */
    public Object        hidden;
    public String        originFlag;
    public String        originApp;
    public int           rowId;
    public String        deletedFlag;
    public String        pigFarmName;
    public String        lineCompanyName;
    public Object        statusName;
    public Object        maxValidDate;
    public Object        minValidDate;
    public int           sortNbr;
    public Object        editFlag;
    public int           companyId;
    public int           pigFarmId;
    public String        lineName;
    public String        notes;
    /**
     * status is a String even though the sample shows the number 1.
     */
    public String        status;
    public int           start;
    public int           pageSize;
}
