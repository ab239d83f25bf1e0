/*
 * Maps a paged reply of pig house records: totalCount and a root list of RootEntity rows. Each row
 * describes one house: its size, pen layout, capacity, cost, line and swinery, breeder and pig
 * counts. The first block of fields follows the sample keys.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchHouseByPage {

    /**
     * totalCount : 2
     * root : [{"editFlag":null,"companyId":2,"depreciationPolicy":1,"rowId":21,"length":60,"statusName":null,"limit":0,"columnNum":"2","maxValidDate":"4000-12-31 00:00:00","minValidDate":"1900-01-01 00:00:00","penArea":30,"lineId":5,"hidden":null,"errorCode":0,"cost":60000,"maxCapaCity":1000,"breedName":"EBZ-B630","notes":null,"pageSize":0,"deletedFlag":"N","penNum":"65","pigTypeName":"媒库","breederName":"","swineryName":"蓝枫 C","swineryId":7,"lineName":"湖北","pigType":"MEDIA","pigQty":0,"start":0,"breederId":5,"pigNum":65,"width":30,"houseName":"H07","sortNbr":0},{"editFlag":null,"companyId":2,"depreciationPolicy":1,"rowId":26,"length":60,"statusName":null,"limit":0,"columnNum":"3","maxValidDate":"4000-12-31 00:00:00","minValidDate":"1900-01-01 00:00:00","penArea":20,"lineId":4,"hidden":null,"errorCode":0,"cost":6000,"maxCapaCity":10000,"breedName":"EBZ-B630","notes":null,"pageSize":0,"deletedFlag":"N","penNum":"60","pigTypeName":"媒库","breederName":"","swineryName":"大井 C","swineryId":19,"lineName":"无名之线","pigType":"MEDIA","pigQty":0,"start":0,"breederId":5,"pigNum":60,"width":20,"houseName":"H09","sortNbr":0}]
     */

    public int totalCount;
    public List<RootEntity> root;

    /**
     * The sample also carries breedName and pigType, which have no field in RootEntity.
     */
    public static class RootEntity {
        /**
         * editFlag : null
         * companyId : 2
         * depreciationPolicy : 1
         * rowId : 21
         * length : 60
         * statusName : null
         * limit : 0
         * columnNum : 2
         * maxValidDate : 4000-12-31 00:00:00
         * minValidDate : 1900-01-01 00:00:00
         * penArea : 30
         * lineId : 5
         * hidden : null
         * errorCode : 0
         * cost : 60000
         * maxCapaCity : 1000
         * notes : null
         * pageSize : 0
         * deletedFlag : N
         * penNum : 65
         * pigTypeName : 媒库
         * breederName :
         * swineryName : 蓝枫 C
         * swineryId : 7
         * lineName : 湖北
         * pigQty : 0
         * start : 0
         * breederId : 5
         * pigNum : 65
         * width : 30
         * houseName : H07
         * sortNbr : 0
         */

        public Object editFlag;
        public int companyId;
        public int depreciationPolicy;
        public int rowId;
        /**
         * length, width, penArea and cost are doubles; the first sample house is 60 by 30, with
         * penArea 30 and cost 60000.
         */
        public double length;
        public String statusName;
        public int limit;
        /**
         * columnNum and penNum are ints, although the sample sends them quoted, as the strings 2
         * and 65.
         */
        public int columnNum;
        /**
         * The validity bounds are typed Object, so each holds whatever the reply sends; the sample
         * sends date-time strings.
         */
        public Object maxValidDate;
        public Object minValidDate;
        public double penArea;
        public int lineId;
        public Object hidden;
        public int errorCode;
        public double cost;
        /**
         * maxCapaCity is an int, 1000 and 10000 in the two sample houses, next to the current
         * pigQty and pigNum counts.
         */
        public int maxCapaCity;
        public String notes;
        public int pageSize;
        public String deletedFlag;
        public int penNum;
        public String pigTypeName;
        public String breederName;
        public String swineryName;
        public int swineryId;
        public String lineName;
        public int pigQty;
        public int start;
        public int breederId;
        public int pigNum;
        public double width;
        public String houseName;
        public int sortNbr;

        /**
         * No field from here on appears in the sample. Any field the reply does not fill keeps 0,
         * 0.0 or null.
         */
        public double area;//面积
        public List<String> pigClassChk;//pigClassChk: ["PIG_CLASS_BOAR_STORE", "PIG_CLASS_MEDIA"]
        public String pigClass;
        public String shape;
        public int disinfectDay;
        public String disinfectMethod;
        public int pigFarmId;
        public String originApp;

        public String pigFarmName;
        public String businessCode;
        public String pigShopType;
        public String pigShopClass;

        public String pigShopTypeName;
        public String status;
        public String companyNabe;
        public double height;
        public String originFlag;
    }
}
