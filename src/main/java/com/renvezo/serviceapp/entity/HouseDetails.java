/*
 * Holds an id, a name, two int counts and a remark, and makes them Parcelable. writeToParcel and
 * the protected Parcel constructor use the same five-step order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseDetails implements Parcelable{
    /**
     * id : 10
     * name : 1-1
     * pigpenNum : 5
     * capacity : 100
     * remark : 所有的风格大 符大幅度
     */

    public int id;
    public String name;
    public int pigpenNum;
    public int capacity;
    public String remark;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, String, int, int, String, and the reader must consume it in
        // exactly that order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.pigpenNum);
        dest.writeInt(this.capacity);
        dest.writeString(this.remark);
    }

    public HouseDetails() {
    }

    /**
     * Reads back in the order written. A null name or remark comes back as null.
     */
    protected HouseDetails(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.pigpenNum = in.readInt();
        this.capacity = in.readInt();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<HouseDetails> CREATOR = new Parcelable.Creator<HouseDetails>() {
        @Override
        public HouseDetails createFromParcel(Parcel source) {
            return new HouseDetails(source);
        }

        @Override
        public HouseDetails[] newArray(int size) {
            return new HouseDetails[size];
        }
    };
}
