package com.renvezo.serviceapp.entity;

/**
 * A sale record of a batch that documents can be added to.
 */
public class PigEventSale30 {
    private int recordId;
    private String saleDate;
    private int num;

    public int getRecordId() {
        return recordId;
    }

    /**
     * Text shown for this item by the option pickers.
     */
    public String getPickerViewText() {
        return saleDate + " 销售" + num + "头";
    }
}
