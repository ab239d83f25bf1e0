package com.renvezo.serviceapp.entity;

/**
 * A drug in the reference lists.
 */
public class DrugEntity {
    private int id;
    private String drugName;

    public int getId() {
        return id;
    }

    public String getDrugName() {
        return drugName;
    }
}
