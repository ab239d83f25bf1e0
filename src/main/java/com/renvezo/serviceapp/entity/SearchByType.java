package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * Materials of one type, same row layout as SearchByGroup without a total count.
 */
public class SearchByType {

    public List<RootEntity> root;

    public static class RootEntity {
        /**
         * materialName : 猪
         * businessCode : null
         * editFlag : null
         * isPurchase : Y
         * limit : 10
         * canScrap : null
         * start : 0
         * statusName : null
         * safeStock : 1000
         * status : S
         * relatedId : 0
         * groupId : 0
         * pageSize : 10
         * maxValidDate : null
         * unit : SPEC020
         * defaultWarehouseName : null
         * defaultWarehouse : 13
         * rowId : 6
         * errorCode : 0
         * notes : null
         * originApp : C
         * minValidDate : null
         * sortNbr : 0
         * companyId : 2
         * canPurchaseRetrun : null
         * deletedFlag : Y
         * hidden : null
         * price : 0
         * materialType : PD_LEAF
         * materialSource : EXTERNAL
         * stockSpec : null
         * canLoseStock : null
         * groupName : 猪
         * isWarehouse : N
         * isSell : Y
         * specNum : 0
         * originFlag : null
         */

        public String materialName;
        public String businessCode;
        public Object editFlag;
        public String isPurchase;
        public int limit;
        public Object canScrap;
        public int start;
        /**
         * Several fields are Object here but String in SearchByGroup; code reading both must not
         * assume one type.
         */
        public Object statusName;
        public int safeStock;
        public String status;
        public int relatedId;
        public int groupId;
        public int pageSize;
        public Object maxValidDate;
        public String unit;
        public Object defaultWarehouseName;
        public int defaultWarehouse;
        public int rowId;
        public int errorCode;
        public String notes;
        public String originApp;
        public Object minValidDate;
        public int sortNbr;
        public int companyId;
        public Object canPurchaseRetrun;
        public String deletedFlag;
        public Object hidden;
        public double price;
        public String materialType;
        public String materialSource;
        public Object stockSpec;
        public Object canLoseStock;
        public String groupName;
        public String isWarehouse;
        public String isSell;
        public double specNum;
        public String originFlag;
    }
}
