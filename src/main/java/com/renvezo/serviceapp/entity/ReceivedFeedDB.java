/*
 * Links a feed id to a house id as a LiteOrm row with a caller-set key, and carries the same three
 * ints through Android Parcels. writeToParcel and the Parcel constructor must keep the order ID,
 * HouseID, FeedID.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("ReceivedFeedDB")
public class ReceivedFeedDB implements Parcelable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("ID")
    public int ID;
    @Column("HouseID")
    public int HouseID;
    @Column("FeedID")
    public int FeedID;

    public ReceivedFeedDB(int ID, int houseID, int feedID) {
        this.ID = ID;
        this.HouseID = houseID;
        this.FeedID = feedID;
    }

    /**
     * Leaves ID at 0. Since the key is BY_MYSELF, set ID before saving, or every row built this
     * way shares the key 0.
     */
    public ReceivedFeedDB(int houseID, int feedID) {
        this.HouseID = houseID;
        this.FeedID = feedID;
    }

    public ReceivedFeedDB() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeInt(this.HouseID);
        dest.writeInt(this.FeedID);
    }

    protected ReceivedFeedDB(Parcel in) {
        this.ID = in.readInt();
        this.HouseID = in.readInt();
        this.FeedID = in.readInt();
    }

    /**
     * CREATOR is the factory Android looks up by this exact name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<ReceivedFeedDB> CREATOR = new Creator<ReceivedFeedDB>() {
        public ReceivedFeedDB createFromParcel(Parcel source) {
            return new ReceivedFeedDB(source);
        }

        public ReceivedFeedDB[] newArray(int size) {
            return new ReceivedFeedDB[size];
        }
    };
}
