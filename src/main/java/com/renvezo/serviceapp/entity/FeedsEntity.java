/*
 * Feed row parcelled field by field: the protected Parcel constructor reads exactly the order
 * writeToParcel writes, and CREATOR rebuilds instances from it.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedsEntity implements Parcelable {

    public int id;
    public String name;
    public String feedName;
    /**
     * Totals are strings, so any arithmetic on them needs parsing, while num is already a double.
     */
    public String totalCostNum;
    public String totalConsume;
    public double num;

    /**
     * Read order id, name, feedName, totalCostNum, totalConsume, num mirrors writeToParcel.
     */
    protected FeedsEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        feedName = in.readString();
        totalCostNum = in.readString();
        totalConsume = in.readString();
        num = in.readDouble();
    }

    /**
     * Keep this order in step with the constructor above; a mismatch misreads every following
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(feedName);
        dest.writeString(totalCostNum);
        dest.writeString(totalConsume);
        dest.writeDouble(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by FeedHouseEntity to rebuild its feeds list element by element.
     */
    public static final Creator<FeedsEntity> CREATOR = new Creator<FeedsEntity>() {
        @Override
        public FeedsEntity createFromParcel(Parcel in) {
            return new FeedsEntity(in);
        }

        @Override
        public FeedsEntity[] newArray(int size) {
            return new FeedsEntity[size];
        }
    };
}
