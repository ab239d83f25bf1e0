package com.renvezo.serviceapp.entity;

/**
 * Entry status for a reminder period, with a text summary.
 */
public class RangeEntity {
    /**
     * id : 142
     * isFinished : 0
     * DATE : 每月录入
     * content : 当月只录了0条记录
     */

    public int id;
    public int isFinished;
    public String DATE;
    public String content;
}
