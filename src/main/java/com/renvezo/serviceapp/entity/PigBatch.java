/*
 * Wraps a single list of HouseEntity objects in the field house.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class    PigBatch {
    public List<HouseEntity> house;
}
