/*
 * One report item's id with two nullable Integer values, read and testing.
 */
package com.renvezo.serviceapp.entity;

/**
 * description：最详情
 */

public class ReportItemEntity {

    /**
     * itemId : 51
     * itemRead : null
     * itemTesting : 6
     */
    private int itemId;
    /**
     * Boxed Integer so that a null in the reply, as itemRead is in the sample, stays null;
     * unboxing it into an int throws NullPointerException.
     */
    private Integer itemRead;
    private Integer itemTesting;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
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
