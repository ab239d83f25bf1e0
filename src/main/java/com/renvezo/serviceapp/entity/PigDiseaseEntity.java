package com.renvezo.serviceapp.entity;

/**
 * Id and name pair.
 */
public class PigDiseaseEntity {
    /**
     * id : 1
     * name : 测啦
     */

    public int id;
    public String name;
}
