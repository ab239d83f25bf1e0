/*
 * Holds a weighing event reply: the weigh record, its day age and the related houses.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigEventWeigh {

    /**
     * houseId : 34
     * houseName : uopuop
     * num : 2
     */
    public DeathWeighEntity weigh;
    public int dayAge;
    public List<HouseEntity> house;
}
