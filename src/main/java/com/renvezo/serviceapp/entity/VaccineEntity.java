package com.renvezo.serviceapp.entity;

/**
 * A vaccine in the reference lists.
 */
public class VaccineEntity {
    private int id;
    private String vaccineName;

    public int getId() {
        return id;
    }

    public String getVaccineName() {
        return vaccineName;
    }
}
