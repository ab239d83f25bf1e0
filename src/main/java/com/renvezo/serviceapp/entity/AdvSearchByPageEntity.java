/*
 * Maps one page of paged search results: an int count plus a list of RootEntity rows. RootEntity
 * holds one row's fields, including its own start, limit and pageSize values.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class AdvSearchByPageEntity {

    public int totalCount;

    public List<RootEntity> root;

    /**
     * One result row. Fields declared as Object take whatever value the parser produces for them,
     * because no concrete type is fixed for them.
     */
    public static class RootEntity {
        public int rowId;
        public int start;
        public int limit;
        public String businessCode;
        public int companyId;
        public int pigFarmId;
        public Object porkSwinery;
        public int porkSwineryId;
        public int weekNum;
        public String beginDate;
        public String endDate;
        public int lineId;
        public String lineName;
        public String pigType;
        public String status;
        public String originFlag;
        public int sortNbr;
        public String notes;
        public String createType;
        public String createDate;
        public String deletedFlag;
        public String originApp;
        public String porkSwineryName;
        public String swineryName;
        public int pageSize;
        public Object hidden;
        public Object maxValidDate;
        public Object minValidDate;
        public Object editFlag;
        public Object statusName;
        public int planHead;
        public int errorCode;
        public int pigQty;
    }
}
