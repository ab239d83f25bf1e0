/*
 * Holds one coin entry: an int event type, an int coin amount and a date string, with a getter and
 * setter for each. The date stays text and is never parsed here.
 */
package com.renvezo.serviceapp.entity;

/**
 * 积分记录实体
 */
public class PigCoinsRecordEntity {
    private int eventType;//积分来源
    private int coins;
    private String createDate;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public PigCoinsRecordEntity() {
    }

    /**
     * Sets all three fields in one call, in the order eventType, coins, createDate.
     */
    public PigCoinsRecordEntity(int eventType, int coins, String createDate) {
        this.eventType = eventType;
        this.coins = coins;
        this.createDate = createDate;
    }
}
