/*
 * Pairs a UI id with a drawable resource id and a display name; toString prints all three.
 */
package com.renvezo.serviceapp.entity;

public class UiDataEntity {
    public int UiId;
    public int DrawableId;

    @Override
    public String toString() {
        return "UiDataEntity{" +
                "UiId=" + UiId +
                ", DrawableId=" + DrawableId +
                ", Name='" + Name + '\'' +
                '}';
    }

    public String Name;

}
