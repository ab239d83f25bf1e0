/*
 * One quoted pig price: a date string in yyyy-MM-dd form and a double price, reached only through
 * its getters and setters.
 */
package com.renvezo.serviceapp.entity;

public class PigPriceRangeEntity {
    /**
     * quotedDate : 2018-01-05
     * price : 14.5
     */

    private String quotedDate;
    private double price;

    public String getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(String quotedDate) {
        this.quotedDate = quotedDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
