/*
 * One swinery: its display name and its rowId.
 */
package com.renvezo.serviceapp.entity;

public class SearchSwineryByTypeEntity {


    /**
     * swineryName : 第一公司
     * rowId : 1
     */

    public String swineryName;
    public int rowId;
}
