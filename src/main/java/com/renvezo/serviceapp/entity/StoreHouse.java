package com.renvezo.serviceapp.entity;

/**
 * A storehouse and the company it belongs to.
 */
public class StoreHouse {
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

    /**
     * Text shown for this item by the option pickers.
     */
    public String getPickerViewText() {
        return name;
    }
}
