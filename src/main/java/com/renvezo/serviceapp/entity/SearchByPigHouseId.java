/*
 * Maps a paged reply listing the pens of one pig house: totalCount and a root list of RootEntity
 * rows, one per pen. In the sample, totalCount equals the two rows given. Each row holds the pen's
 * name, size, line and house ids, and pig counts.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchByPigHouseId {

    /**
     * totalCount : 2
     * root : [{"editFlag":null,"businessCode":null,"limit":1000,"start":0,"pageSize":1000,"maxValidDate":null,"minValidDate":null,"rowId":3,"status":"101T","errorCode":0,"length":60,"originApp":"C","hidden":null,"pigFarmId":19,"sortNbr":0,"pigQty":20,"companyId":2,"deletedFlag":"N","statusName":null,"pigpenName":"1","width":30,"lineId":4,"pigHouseId":21,"pigNum":100,"notes":null,"originFlag":null},{"editFlag":null,"businessCode":null,"limit":1000,"start":0,"pageSize":1000,"maxValidDate":null,"minValidDate":null,"rowId":2,"status":"101T","errorCode":0,"length":9,"originApp":"C","hidden":null,"pigFarmId":19,"sortNbr":0,"pigQty":8,"companyId":2,"deletedFlag":"N","statusName":null,"pigpenName":"2","width":7,"lineId":4,"pigHouseId":21,"pigNum":8,"notes":null,"originFlag":null}]
     */

    public int totalCount;
    public List<RootEntity> root;

    /**
     * Keys that are null in the sample, such as editFlag, maxValidDate, hidden and statusName, are
     * typed Object, so they hold whatever value the reply carries. businessCode and notes, also
     * null there, are Strings.
     */
    public static class RootEntity {
        /**
         * editFlag : null
         * businessCode : null
         * limit : 1000
         * start : 0
         * pageSize : 1000
         * maxValidDate : null
         * minValidDate : null
         * rowId : 3
         * status : 101T
         * errorCode : 0
         * length : 60
         * originApp : C
         * hidden : null
         * pigFarmId : 19
         * sortNbr : 0
         * pigQty : 20
         * companyId : 2
         * deletedFlag : N
         * statusName : null
         * pigpenName : 1
         * width : 30
         * lineId : 4
         * pigHouseId : 21
         * pigNum : 100
         * notes : null
         * originFlag : null
         */

        public Object editFlag;
        public String businessCode;
        public int limit;
        public int start;
        public int pageSize;
        public Object maxValidDate;
        public Object minValidDate;
        public int rowId;
        public String status;
        public int errorCode;
        /**
         * length and width are doubles; the sample pens measure 60 by 30 and 9 by 7.
         */
        public double length;
        public String originApp;
        public Object hidden;
        public int pigFarmId;
        public int sortNbr;
        public int pigQty;
        public int companyId;
        public String deletedFlag;
        public Object statusName;
        /**
         * pigpenName and status are Strings even when they look numeric, as the sample's 1 and
         * 101T show.
         */
        public String pigpenName;
        public double width;
        public int lineId;
        public int pigHouseId;
        public int pigNum;
        public String notes;
        public String originFlag;
    }
}
