/*
 * Swinery record with its name, begin and end dates, head count, line, farm, company and linked
 * pork swinery. It also has the paging fields start, limit and pageSize. Several fields are typed
 * Object and keep whatever value type they were filled with.
 */
package com.renvezo.serviceapp.entity;

public class SwineryEntity {

    public int               pageSize;
    public int               rowId;
    public int               errorCode;
    public int               start;
    public int               limit;
    public String            swineryName;
    /**
     * beginDate and endDate are plain strings, so parsing and format are left to whoever fills or
     * reads them.
     */
    public String      beginDate;
    public String            endDate;
    public int               pigQty;
    public String            createType;
    public String            createDate;
    public String            businessCode;
    public String            status;
    public Object            statusName;
    public Object            editFlag;
    public Object            minValidDate;
    public Object            maxValidDate;
    public int               lineId;
    public String            lineName;
    public int            pigFarmId;
    public String            notes;
    public Object            hidden;
    public String            deletedFlag;
    public int               sortNbr;
    public String            originFlag;
    public String            originApp;
    public int               companyId;
    public int               weekNum;
    public String            pigType;
    public int               planHead;
    public int               porkSwineryId;
    public String            porkSwineryName;
    public Object            porkSwinery;
}
