package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * ================================================
 * description：猪事件销售
 * <p>
 * ================================================
 */
public class PigEventSale {

    /**
     * eventDate : 2017-10-04
     * num : 02
     * totalWeight : 3
     * createUserName : 个人
     * id : 8
     * createDate : 2017-10-04 01:36:13
     * level : 1
     * dayAge : 122
     * remark : 测试
     * batchUserName : 谁的呀
     * batchCode :
     * batchName : 9
     * pigHouseId : 1
     * batchStatus : 1
     */

    public SaleEntity sale;
    /**
     * Reply of a sale event: the sale itself plus the houses linked to it.
     */
    public List<HouseEntity> house;
}
