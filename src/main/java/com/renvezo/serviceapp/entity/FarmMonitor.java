/*
 * Describes one monitor by id, name and ip, and passes it between Android components as a
 * Parcelable: writeToParcel writes the three fields and the Parcel constructor reads them back in
 * the same order.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FarmMonitor implements Parcelable{

    public int id;
    public String name;
    public String ip;

    /**
     * No-argument constructor for building an instance directly; fields start at 0 and null.
     */
    public FarmMonitor() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order id, name, ip must match the read order in the Parcel constructor, or fields
        // are misread.
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(ip);
    }

    protected FarmMonitor(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        ip = parcel.readString();
    }

    /**
     * Used by the Parcelable mechanism to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FarmMonitor> CREATOR = new Parcelable.Creator<FarmMonitor>() {
        @Override
        public FarmMonitor createFromParcel(Parcel in) {
            return new FarmMonitor(in);
        }

        @Override
        public FarmMonitor[] newArray(int size) {
            return new FarmMonitor[size];
        }
    };
}
