/*
 * Maps a paged house listing like SearchHouseByPage: totalCount plus root rows with the same house
 * field names, listed in a different order.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchHouseTypeByPage {

    public int totalCount;
    public List<RootEntity> root;

    /**
     * Unlike SearchHouseByPage.RootEntity, statusName and swineryName are Object here, so they
     * take whatever value the reply sends, including null.
     */
    public static class RootEntity {

        public Object editFlag;
        public int rowId;
        public Object statusName;
        public int limit;
        public Object maxValidDate;
        public Object minValidDate;
        public double area;
        public Object hidden;
        public int errorCode;
        public String notes;
        public int pageSize;
        public int start;
        public String originApp;
        public String originFlag;
        public String status;
        public int sortNbr;
        public int companyId;
        public int breederId;
        public String breederName;
        public String businessCode;
        public int columnNum;
        public String companyNabe;
        public double cost;
        public String deletedFlag;
        public int depreciationPolicy;
        public int disinfectDay;
        public String disinfectMethod;
        public double height;
        public String houseName;
        public double length;
        public int lineId;
        public String lineName;
        public int maxCapaCity;
        public double penArea;
        public int penNum;
        public String pigClass;
        /**
         * pigClassChk is a list of Strings, so one house can carry several values, next to the
         * single String pigClass.
         */
        public List<String> pigClassChk;
        public int pigFarmId;
        public String pigFarmName;
        public int pigNum;
        public int pigQty;
        public String pigShopClass;
        public String pigShopType;
        public String pigShopTypeName;
        public String pigTypeName;
        public String shape;
        public int swineryId;
        public Object swineryName;
        public double width;
    }
}
