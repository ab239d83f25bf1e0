/*
 * Wraps two lists, prizes and records, behind getters and setters. Each getter returns the stored
 * list itself, so changes made through it show in this object.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * 查询我所有彩票
 */
public class LotteryEntity {

    /**
     * prizes : [{"id":2,"name":"一等","lotteryId":0,"prizesNum":100},{"id":3,"name":"二等","lotteryId":0,"prizesNum":50},{"id":4,"name":"三等","lotteryId":0,"prizesNum":10}]
     * records : [{"dateString":"08-17","list":[{"id":7,"lotteryId":1,"userId":64,"ticketNum":40,"remark":"预约","isGet":0,"pigCoins":11,"updateDate":"2017-07-31 17:43:53","createDate":"2017-07-31 13:02:12","lotteryName":"当天抽奖"}]}]
     */

    private List<LotteryPrizesEntity> prizes;
    /**
     * Per the sample above, each record groups entries under a dateString. Both lists stay null
     * until a setter or parser fills them.
     */
    private List<LotteryRecordEntity> records;

    public List<LotteryPrizesEntity> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<LotteryPrizesEntity> prizes) {
        this.prizes = prizes;
    }

    public List<LotteryRecordEntity> getRecords() {
        return records;
    }

    public void setRecords(List<LotteryRecordEntity> records) {
        this.records = records;
    }
}
