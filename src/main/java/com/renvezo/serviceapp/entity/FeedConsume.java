/*
 * Represents one feed-consumption entry and carries it between Android components as a Parcelable.
 * The seventeen private fields are reached through plain getters and setters that store and return
 * values unchanged. writeToParcel and the Parcel constructor move every field in one fixed order,
 * id first and remark last, and booleans travel as single bytes, so adding, removing or reordering
 * a field means editing both methods together. The only constructor takes a Parcel, so code
 * outside this package and its subclasses gets instances from CREATOR.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedConsume implements Parcelable {

    private int id;
    private int batchId;
    private String batchCode;
    private String batchName;
    private int storehouseId;
    private int feedId;
    private String feedName;
    private String consumeDate;
    private int batchStatus;
    private int batchStatusFinance;
    /**
     * Consumed quantity as a double, so fractional amounts are kept.
     */
    private double num;
    /**
     * The three show flags are plain booleans that this class only stores and parcels; nothing
     * here sets them from other fields.
     */
    private boolean showEdit;
    private boolean showDelete;
    private boolean showReverse;
    private String createUserName;
    /**
     * Stored as an int, not a boolean, so any integer value passes through unchanged.
     */
    private int deletedFlag;
    private String remark;

    /**
     * Reads in exactly the order writeToParcel writes; reading one field early or late shifts
     * every field after it.
     */
    protected FeedConsume(Parcel in) {
        id = in.readInt();
        batchId = in.readInt();
        batchCode = in.readString();
        batchName = in.readString();
        storehouseId = in.readInt();
        feedId = in.readInt();
        feedName = in.readString();
        consumeDate = in.readString();
        batchStatus = in.readInt();
        batchStatusFinance = in.readInt();
        num = in.readDouble();
        // Each flag comes back true for any nonzero byte; writeToParcel writes 1 or 0.
        showEdit = in.readByte() != 0;
        showDelete = in.readByte() != 0;
        showReverse = in.readByte() != 0;
        createUserName = in.readString();
        deletedFlag = in.readInt();
        remark = in.readString();
    }

    /**
     * Order here must stay identical to the Parcel constructor, from id first to remark last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(batchId);
        dest.writeString(batchCode);
        dest.writeString(batchName);
        dest.writeInt(storehouseId);
        dest.writeInt(feedId);
        dest.writeString(feedName);
        dest.writeString(consumeDate);
        dest.writeInt(batchStatus);
        dest.writeInt(batchStatusFinance);
        dest.writeDouble(num);
        // Parcel writes these booleans as bytes, 1 for true and 0 for false, read back by
        // comparing with 0.
        dest.writeByte((byte) (showEdit ? 1 : 0));
        dest.writeByte((byte) (showDelete ? 1 : 0));
        dest.writeByte((byte) (showReverse ? 1 : 0));
        dest.writeString(createUserName);
        dest.writeInt(deletedFlag);
        dest.writeString(remark);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the Parcelable mechanism rebuild a single FeedConsume through the Parcel constructor or
     * allocate an array of nulls of the requested size.
     */
    public static final Creator<FeedConsume> CREATOR = new Creator<FeedConsume>() {
        @Override
        public FeedConsume createFromParcel(Parcel in) {
            return new FeedConsume(in);
        }

        @Override
        public FeedConsume[] newArray(int size) {
            return new FeedConsume[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public int getStorehouseId() {
        return storehouseId;
    }

    public void setStorehouseId(int storehouseId) {
        this.storehouseId = storehouseId;
    }

    public int getFeedId() {
        return feedId;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public String getFeedName() {
        return feedName;
    }

    public void setFeedName(String feedName) {
        this.feedName = feedName;
    }

    public String getConsumeDate() {
        return consumeDate;
    }

    public void setConsumeDate(String consumeDate) {
        this.consumeDate = consumeDate;
    }

    public int getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(int batchStatus) {
        this.batchStatus = batchStatus;
    }

    public int getBatchStatusFinance() {
        return batchStatusFinance;
    }

    public void setBatchStatusFinance(int batchStatusFinance) {
        this.batchStatusFinance = batchStatusFinance;
    }

    /**
     * Returns the quantity as stored; this class applies no rounding.
     */
    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isShowReverse() {
        return showReverse;
    }

    public void setShowReverse(boolean showReverse) {
        this.showReverse = showReverse;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Returns the raw int; nothing here maps it to a boolean.
     */
    public int getDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(int deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
