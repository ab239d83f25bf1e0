/*
 * Feed stock summary: total and remaining quantity, both as doubles.
 */
package com.renvezo.serviceapp.entity;

public class V2materialFeed {

    //总库存量
    public double feedNum;
    //剩余库存量
    public double left;

}
