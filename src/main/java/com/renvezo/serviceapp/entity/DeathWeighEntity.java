/*
 * dayAge is a double, not an int. pictures is a PicturesEntity list that is null until set.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class DeathWeighEntity {

    public int pigHouseId;
    public int num;
    public double totalWeight;
    public int batchStatus;
    public String createDate;
    public double dayAge;
    public int id;
    public List<PicturesEntity> pictures;
    public String eventDate;
    public String remark;

}
