package com.renvezo.serviceapp.entity;

/**
 * A disinfectant in the reference lists.
 */
public class DisInfectorEntity {
    private int id;
    private String disinfectorName;

    public int getId() {
        return id;
    }

    public String getDisinfectorName() {
        return disinfectorName;
    }
}
