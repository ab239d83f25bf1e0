/*
 * A pig house's id and name, its batch id and its pen count.
 */
package com.renvezo.serviceapp.entity;

public class PigHouseEntity {
    public int id;
    public String name;
    public int batchId;
    public int pigpenNum;
}
