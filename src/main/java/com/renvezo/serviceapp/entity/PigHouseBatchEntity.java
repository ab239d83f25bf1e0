package com.renvezo.serviceapp.entity;

/**
 * A house paired with the batch it holds.
 */
public class PigHouseBatchEntity {
    /**
     * id : 319
     * name : H02 母猪转场
     * batchId : 116
     */

    public int id;
    public String name;
    public int batchId;
}
