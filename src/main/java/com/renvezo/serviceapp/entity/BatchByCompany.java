package com.renvezo.serviceapp.entity;

/**
 * An unsettled batch of a farm.
 */
public class BatchByCompany {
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
