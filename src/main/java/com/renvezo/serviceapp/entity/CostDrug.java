/*
 * Pairs one CostDrugEntity with a list of HouseEntity. Both are null until set.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class CostDrug {

    public CostDrugEntity costDrug;
    public List<HouseEntity> house;

}
