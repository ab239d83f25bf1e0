/*
 * Read-only lab record: a numeric id plus name, contact person, phone and location strings, each
 * returned as stored.
 */
package com.renvezo.serviceapp.entity;

/**
 * A lab samples can be sent to.
 */
public class LabEntity {
    private int id;
    private String name;
    private String contacter;
    private String phone;
    private String location;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContacter() {
        return contacter;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }
}
