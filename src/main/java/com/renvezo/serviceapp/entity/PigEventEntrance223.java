/*
 * Holds one entrance record in private fields, exposed through getters and setters and with no
 * logic beyond them. Ids, statuses and counts are ints. Day age and total weights are doubles.
 * Dates and names stay strings. pictures holds PicturesEntity items, and showEdit and showCancel
 * are plain booleans that default to false. The nested Picture class holds its own id and picKey
 * pair.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigEventEntrance223 {

    private String batchCode;
    private int batchId;
    private String batchName;
    private int batchStatus;
    /**
     * A double, so a fractional day age such as 43.6 is kept as is.
     */
    private double dayAge;
    private int deletedFlag;
    /**
     * Kept as text; nothing in this class parses or checks the date format.
     */
    private String entranceDate;
    private int entranceDeathNum;
    /**
     * The total weight for the entranceDeathNum deaths, as a double. For example, 3 deaths might
     * total 12.5.
     */
    private double entranceDeathTotalWeight;
    private int id;
    /**
     * Holds PicturesEntity items, whose ids are Integer and may be null. The getter returns the
     * stored list itself.
     */
    private List<PicturesEntity> pictures;
    private int pigSupplierId;
    private String pigSupplierName;
    private int pigSupplierPigletId;
    private String pigSupplierPigletName;
    private String remark;
    /**
     * Both flags stay false unless a parser or setter turns them on.
     */
    private boolean showCancel;
    private boolean showEdit;
    private int statusFinance;
    private int supplierNum;
    private double supplierTotalWeight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEntranceDate() {
        return entranceDate;
    }

    public void setEntranceDate(String entranceDate) {
        this.entranceDate = entranceDate;
    }

    public int getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(int batchStatus) {
        this.batchStatus = batchStatus;
    }

    public int getStatusFinance() {
        return statusFinance;
    }

    public void setStatusFinance(int statusFinance) {
        this.statusFinance = statusFinance;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public int getSupplierNum() {
        return supplierNum;
    }

    public void setSupplierNum(int supplierNum) {
        this.supplierNum = supplierNum;
    }

    public double getSupplierTotalWeight() {
        return supplierTotalWeight;
    }

    public void setSupplierTotalWeight(double supplierTotalWeight) {
        this.supplierTotalWeight = supplierTotalWeight;
    }

    public int getEntranceDeathNum() {
        return entranceDeathNum;
    }

    public void setEntranceDeathNum(int entranceDeathNum) {
        this.entranceDeathNum = entranceDeathNum;
    }

    public double getEntranceDeathTotalWeight() {
        return entranceDeathTotalWeight;
    }

    public void setEntranceDeathTotalWeight(double entranceDeathTotalWeight) {
        this.entranceDeathTotalWeight = entranceDeathTotalWeight;
    }

    public double getDayAge() {
        return dayAge;
    }

    public void setDayAge(double dayAge) {
        this.dayAge = dayAge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<PicturesEntity> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesEntity> pictures) {
        this.pictures = pictures;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    /**
     * Returns the int deletedFlag despite the is- prefix; getDeletedFlag below returns the same
     * field.
     */
    public int isDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(int deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    /**
     * Same value as isDeletedFlag, under the get- prefix.
     */
    public int getDeletedFlag() {
        return deletedFlag;
    }

    public int getPigSupplierId() {
        return pigSupplierId;
    }

    public void setPigSupplierId(int pigSupplierId) {
        this.pigSupplierId = pigSupplierId;
    }

    public int getPigSupplierPigletId() {
        return pigSupplierPigletId;
    }

    public void setPigSupplierPigletId(int pigSupplierPigletId) {
        this.pigSupplierPigletId = pigSupplierPigletId;
    }

    public String getPigSupplierName() {
        return pigSupplierName;
    }

    public void setPigSupplierName(String pigSupplierName) {
        this.pigSupplierName = pigSupplierName;
    }

    public String getPigSupplierPigletName() {
        return pigSupplierPigletName;
    }

    public void setPigSupplierPigletName(String pigSupplierPigletName) {
        this.pigSupplierPigletName = pigSupplierPigletName;
    }

    /**
     * Holds a picture id and key like PicturesEntity, but with a primitive int id, so a missing id
     * reads as 0 rather than null.
     */
    public static class Picture {
        private int id;
        private String picKey;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicKey() {
            return picKey;
        }

        public void setPicKey(String picKey) {
            this.picKey = picKey;
        }
    }
}
