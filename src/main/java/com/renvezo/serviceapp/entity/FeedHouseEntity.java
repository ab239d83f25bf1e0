/*
 * Bundles a list of feeds, a list of houses and one consume record and parcels them as a unit.
 * writeToParcel writes the two typed lists and then the consume object, and the Parcel constructor
 * reads them back in that same order, using each element type's CREATOR for the lists and the
 * ConsumeEntity class loader for the single object.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedHouseEntity implements Parcelable {

    public List<FeedsEntity> feeds;
    public List<HouseEntity> house;
    public ConsumeEntity consume;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records list size and each element, and a null list is marked so the
        // reader gets null back.
        dest.writeTypedList(this.feeds);
        dest.writeTypedList(this.house);
        // writeParcelable stores the object's class name with its data, which is why reading needs
        // a class loader.
        dest.writeParcelable(this.consume, flags);
    }

    /**
     * Empty constructor leaves all three fields null until assigned.
     */
    public FeedHouseEntity() {
    }

    protected FeedHouseEntity(Parcel in) {
        // Each list is rebuilt through its element type's CREATOR; the order must match
        // writeToParcel.
        this.feeds = in.createTypedArrayList(FeedsEntity.CREATOR);
        this.house = in.createTypedArrayList(HouseEntity.CREATOR);
        // Class loader lets readParcelable find ConsumeEntity from the class name stored by
        // writeParcelable.
        this.consume = in.readParcelable(ConsumeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedHouseEntity> CREATOR = new Parcelable.Creator<FeedHouseEntity>() {
        @Override
        public FeedHouseEntity createFromParcel(Parcel source) {
            return new FeedHouseEntity(source);
        }

        @Override
        public FeedHouseEntity[] newArray(int size) {
            return new FeedHouseEntity[size];
        }
    };
}
