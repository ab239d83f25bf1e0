/*
 * Groups vaccines under one type: a type id and name plus a list of VaccineEntity items.
 * getVaccines returns the stored list itself, so changes to that list change this object.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class VaccineListEntity {

    private int typeId;
    private String typeName;
    private List<VaccineEntity> vaccines;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public List<VaccineEntity> getVaccines() {
        return vaccines;
    }

    public void setVaccines(List<VaccineEntity> vaccines) {
        this.vaccines = vaccines;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
