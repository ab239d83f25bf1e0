/*
 * Pairs one DeathWeighEntity with a list of HouseEntity objects.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/***
 *  死亡实体
 */
public class PigEventDeath {
    public DeathWeighEntity death;
    public List<HouseEntity> house;
}
