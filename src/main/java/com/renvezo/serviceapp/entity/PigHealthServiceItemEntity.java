/*
 * Health service item with a description, a name and two choice flags, read and testing, that
 * callers set through their setters.
 */
package com.renvezo.serviceapp.entity;

/**
 * A health service item; itemRead/itemTesting are 1 when chosen, null when not.
 */
public class PigHealthServiceItemEntity {
    private String itemDesp;
    private String itemName;
    /**
     * Boxed so it can hold null: calling the setter with 1 marks the item chosen and with null
     * clears it; unboxing a null into an int throws NullPointerException.
     */
    private Integer itemRead;
    private Integer itemTesting;

    public String getItemDesp() {
        return itemDesp;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemRead() {
        return itemRead;
    }

    public void setItemRead(Integer itemRead) {
        this.itemRead = itemRead;
    }

    public Integer getItemTesting() {
        return itemTesting;
    }

    public void setItemTesting(Integer itemTesting) {
        this.itemTesting = itemTesting;
    }
}
