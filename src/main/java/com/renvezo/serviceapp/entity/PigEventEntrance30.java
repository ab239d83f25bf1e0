package com.renvezo.serviceapp.entity;

/**
 * An entrance record of a batch that documents can be added to.
 */
public class PigEventEntrance30 {
    private int recordId;
    private String entranceDate;
    private int num;

    public int getRecordId() {
        return recordId;
    }

    /**
     * Text shown for this item by the option pickers.
     */
    public String getPickerViewText() {
        return entranceDate + " 进猪" + num + "头";
    }
}
