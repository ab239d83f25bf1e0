/*
 * Public-field record of one pig house. Status, flag and class values are strings, and several
 * fields are typed Object with no fixed runtime type, so readers must check them before casting.
 * Counts and ids are primitive ints reading 0 when absent, and sizes and cost are doubles.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class HogHouseEntity {

    public String originFlag;
    public String shape;
    public String pigShopClass;
    public String pigClass;
    public int disinfectDay;
    public String pigShopTypeName;
    public int swineryId;
    public int rowId;
    /**
     * Object-typed fields such as this one need an instanceof check before any cast.
     */
    public Object editFlag;
    public String status;
    public Object statusName;
    public int sortNbr;
    public int breederId;
    public String notes;
    public String pigShopType;
    public int pigNum;
    public String breederName;
    public int pigQty;
    public int start;
    public Object hidden;
    public double penArea;
    public Object swineryName;
    /**
     * Deleted flag is a String here, so tests against it compare text, not numbers.
     */
    public String deletedFlag;
    public String pigFarmName;
    public int limit;
    public int pigFarmId;
    public String lineName;
    public Object maxValidDate;
    public int lineId;
    public int errorCode;
    public String disinfectMethod;
    public Object minValidDate;
    public int penNum;
    public String houseName;
    public int columnNum;
    public String pigTypeName;
    /**
     * pigClassChk holds class values as a list of strings beside the single pigClass string;
     * nothing here keeps them consistent.
     */
    public List<String> pigClassChk;
    public int maxCapaCity;
    public int pageSize;
    public double area;
    public String originApp;
    public String businessCode;
    public int companyId;
    public int depreciationPolicy;
    /**
     * Cost and the dimensions length, width, height, area and penArea are independent doubles;
     * area is not computed from length and width.
     */
    public double cost;
    public double height;
    public double width;
    public double length;
    public String companyNabe;
}
