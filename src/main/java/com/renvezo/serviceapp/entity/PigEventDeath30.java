package com.renvezo.serviceapp.entity;

/**
 * A death record of a batch that documents can be added to.
 */
public class PigEventDeath30 {
    private int recordId;
    private String deathDate;
    private int num;

    public int getRecordId() {
        return recordId;
    }

    /**
     * Text shown for this item by the option pickers.
     */
    public String getPickerViewText() {
        return deathDate + " 死亡" + num + "头";
    }
}
