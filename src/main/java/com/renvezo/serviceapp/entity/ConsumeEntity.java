/*
 * Holds one consume entry and implements Parcelable, so it can be written to an Android Parcel and
 * rebuilt from one.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumeEntity implements Parcelable {

    public int feedId;
    public int id;
    public String createDate;
    public String remark;
    public int batchStatus;
    public int pigHouseId;
    public int num;

    public ConsumeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.feedId);
        dest.writeString(this.createDate);
        dest.writeString(this.remark);
        dest.writeInt(this.batchStatus);
        dest.writeInt(this.pigHouseId);
        dest.writeInt(this.num);
    }

    /**
     * Fields are read back in write order. A string written as null reads back as null.
     */
    protected ConsumeEntity(Parcel in) {
        this.id = in.readInt();
        this.feedId = in.readInt();
        this.createDate = in.readString();
        this.remark = in.readString();
        this.batchStatus = in.readInt();
        this.pigHouseId = in.readInt();
        this.num = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Parcelable.Creator<ConsumeEntity> CREATOR = new Parcelable.Creator<ConsumeEntity>() {
        @Override
        public ConsumeEntity createFromParcel(Parcel source) {
            return new ConsumeEntity(source);
        }

        @Override
        public ConsumeEntity[] newArray(int size) {
            return new ConsumeEntity[size];
        }
    };
}
