/*
 * Small Parcelable batch record holding an id, code, status and house name. writeToParcel and the
 * Parcel constructor both follow the int, string, int, string sequence, and CREATOR rebuilds
 * instances from that sequence.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchEntity implements Parcelable {
    public int id;
    public String code;
    public int status;
    public String pigHouseName;

    public BatchEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeInt(this.status);
        dest.writeString(this.pigHouseName);
    }

    /**
     * Reads fields in the order they were written. Changing the order here or in writeToParcel
     * alone would misread every field that comes after the change.
     */
    protected BatchEntity(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.status = in.readInt();
        this.pigHouseName = in.readString();
    }

    public static final Parcelable.Creator<BatchEntity> CREATOR = new Parcelable.Creator<BatchEntity>() {
        @Override
        public BatchEntity createFromParcel(Parcel source) {
            return new BatchEntity(source);
        }

        @Override
        public BatchEntity[] newArray(int size) {
            return new BatchEntity[size];
        }
    };
}
