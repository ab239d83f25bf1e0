/*
 * Pairs one EntranceEntity with a list of HouseEntity objects.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/***
 * 入门
 */
public class PigEventEntrance {
    public EntranceEntity entrance;
    public List<HouseEntity> house;
}
