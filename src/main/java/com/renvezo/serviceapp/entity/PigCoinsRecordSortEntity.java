/*
 * Pairs one createDate string with a list of CoinsRecord items.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * 积分按时间排序实体
 */
public class PigCoinsRecordSortEntity {
    public String createDate;
    public List<CoinsRecord> list;

}
