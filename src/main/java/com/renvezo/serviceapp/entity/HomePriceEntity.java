/*
 * Holds one price quote: category id, name, unit and type, area code and name, quote date and a
 * boxed Double price, each kept in a private field behind a getter and setter. Nothing is computed
 * or validated. The three int fields read 0 when never set, and price may be null, which callers
 * must handle before doing arithmetic.
 */
package com.renvezo.serviceapp.entity;

public class HomePriceEntity {
    private String areaCode;
    private int cateId;
    /**
     * Boxed Double so a missing price can be null instead of 0.
     */
    private Double price;
    /**
     * Quote date stays a string; no parsing or format check happens here.
     */
    private String quotedDate;
    private String cateName;
    /**
     * cateUnit and cateType are bare ints with no mapping in this class.
     */
    private int cateUnit;
    private int cateType;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    /**
     * Unboxing a null result into a primitive double throws NullPointerException, so check for
     * null first.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Accepts null, which later clears the price rather than setting it to 0.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public String getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(String quotedDate) {
        this.quotedDate = quotedDate;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getCateUnit() {
        return cateUnit;
    }

    public void setCateUnit(int cateUnit) {
        this.cateUnit = cateUnit;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
