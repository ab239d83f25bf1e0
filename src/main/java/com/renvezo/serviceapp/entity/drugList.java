/*
 * Parcelable drug entry holding id, trade name, drug type, unit id and unit name, so drug lists
 * can be passed between Android components.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class drugList implements Parcelable {
    public int drugType;
    public int unit;
    public int id;
    public String tradeName;
    public String unitName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, tradeName, drugType, unit, unitName differs from the field
        // declaration order. The Parcel constructor reads in this same order, so the two must
        // change together.
        dest.writeInt(this.id);
        dest.writeString(this.tradeName);
        dest.writeInt(this.drugType);
        dest.writeInt(this.unit);
        dest.writeString(this.unitName);
    }

    public drugList() {
    }

    protected drugList(Parcel in) {
        this.id = in.readInt();
        this.tradeName = in.readString();
        this.drugType = in.readInt();
        this.unit = in.readInt();
        this.unitName = in.readString();
    }

    public static final Creator<drugList> CREATOR = new Creator<drugList>() {
        @Override
        public drugList createFromParcel(Parcel source) {
            return new drugList(source);
        }

        @Override
        public drugList[] newArray(int size) {
            return new drugList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
