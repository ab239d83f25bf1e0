/*
 * One sale event: count, level, day age, total weight, remark, house and batch status, plus the
 * attached pictures.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SaleEntity {
    public int id;
    public String eventDate;
    public String createDate;
    public int num;
    public int level;
    public double dayAge;
    public String remark;
    public double totalWeight;
    public int pigHouseId;
    public int batchStatus;

    public List<PicturesEntity> pictures;
}
