package com.renvezo.serviceapp.entity;

/**
 * A farm (company) the charger handles.
 */
public class CompanyCharger {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Text shown for this item by the option pickers.
     */
    public String getPickerViewText() {
        return name;
    }
}
