package com.renvezo.serviceapp.entity;

/**
 * A disease in the reference lists.
 */
public class DiseaseEntity {
    private int id;
    private String diseaseName;

    public int getId() {
        return id;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}
