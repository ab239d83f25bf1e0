/*
 * Pairs an event record ID with a house ID. It is stored as a LiteOrm table row and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the two
 * ints in the same order.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("PigEventRecordDB")
public class PigEventRecordDB implements Parcelable {

    /**
     * BY_MYSELF means the caller supplies ID before saving; the no-argument constructor leaves it
     * at 0.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("ID")
    public int ID;
    @Column("HouseID")
    public int HouseID;

    public PigEventRecordDB() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeInt(this.HouseID);
    }

    protected PigEventRecordDB(Parcel in) {
        this.ID = in.readInt();
        this.HouseID = in.readInt();
    }

    public static final Creator<PigEventRecordDB> CREATOR = new Creator<PigEventRecordDB>() {
        public PigEventRecordDB createFromParcel(Parcel source) {
            return new PigEventRecordDB(source);
        }

        public PigEventRecordDB[] newArray(int size) {
            return new PigEventRecordDB[size];
        }
    };
}
