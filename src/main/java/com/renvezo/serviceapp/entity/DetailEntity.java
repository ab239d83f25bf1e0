/*
 * Holds a disease id, a count and a disease name, and implements Parcelable so it can pass through
 * an Android Parcel.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailEntity implements Parcelable {


    public int diseaseId;
    public int num;
    public String diseaseName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.diseaseId);
        dest.writeInt(this.num);
        dest.writeString(this.diseaseName);
    }

    public DetailEntity() {
    }

    protected DetailEntity(Parcel in) {
        this.diseaseId = in.readInt();
        this.num = in.readInt();
        this.diseaseName = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DetailEntity> CREATOR = new Parcelable.Creator<DetailEntity>() {
        @Override
        public DetailEntity createFromParcel(Parcel source) {
            return new DetailEntity(source);
        }

        @Override
        public DetailEntity[] newArray(int size) {
            return new DetailEntity[size];
        }
    };
}
