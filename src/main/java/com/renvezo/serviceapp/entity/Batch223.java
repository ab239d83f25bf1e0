/*
 * Read-only batch record: a numeric id, a name, and the numeric id of the farm it belongs to.
 */
package com.renvezo.serviceapp.entity;

/**
 * A batch of a farm (companyId).
 */
public class Batch223 {
    private int id;
    private String name;
    private int companyId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCompanyId() {
        return companyId;
    }
}
