/*
 * Carries sixteen public fields, eight ints and eight strings, and makes them Parcelable so
 * Android can pass an instance between components. writeToParcel writes the fields in a fixed
 * sequence. The protected Parcel constructor reads them back in that same sequence. CREATOR calls
 * that constructor when the platform rebuilds an object. The two sequences are the whole contract,
 * so adding or moving a field means changing both in step.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseBody implements Parcelable{
    /**
     * line_id : 0
     * pigId : 0
     * changeHouseDate : 2017-07-28T07:13:49.600Z
     * changeWeight : 0
     * pigHouseId : 0
     * pigpenId : 0
     * pigpenName :
     * worker : 0
     * parity : 0
     * swineryId : 0
     * pigClass : 0
     * houseName :
     * earBrand :
     * maxValidDate :
     * minValidDate :
     * notes :
     */

    public int line_id;
    public int pigId;
    public String changeHouseDate;
    /**
     * Kept as a String, so the weight travels through writeString and readString unparsed, and a
     * null value survives the round trip.
     */
    public String changeWeight;
    public int pigHouseId;
    public int pigpenId;
    public String pigpenName;
    public int worker;
    public int parity;
    public int swineryId;
    public int pigClass;
    public String houseName;
    public String earBrand;
    public String maxValidDate;
    public String minValidDate;
    public String notes;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight writeInt and eight writeString calls whose order is the wire format. For example,
        // swapping pigHouseId and pigpenId here but not in the constructor would swap their values
        // after transport.
        dest.writeInt(this.line_id);
        dest.writeInt(this.pigId);
        dest.writeString(this.changeHouseDate);
        dest.writeString(this.changeWeight);
        dest.writeInt(this.pigHouseId);
        dest.writeInt(this.pigpenId);
        dest.writeString(this.pigpenName);
        dest.writeInt(this.worker);
        dest.writeInt(this.parity);
        dest.writeInt(this.swineryId);
        dest.writeInt(this.pigClass);
        dest.writeString(this.houseName);
        dest.writeString(this.earBrand);
        dest.writeString(this.maxValidDate);
        dest.writeString(this.minValidDate);
        dest.writeString(this.notes);
    }

    /**
     * Leaves the ints at 0 and the strings null; callers fill the public fields directly.
     */
    public HouseBody() {
    }

    /**
     * Mirrors writeToParcel step for step. Reading an int where a string was written would shift
     * every later field.
     */
    protected HouseBody(Parcel in) {
        this.line_id = in.readInt();
        this.pigId = in.readInt();
        this.changeHouseDate = in.readString();
        this.changeWeight = in.readString();
        this.pigHouseId = in.readInt();
        this.pigpenId = in.readInt();
        this.pigpenName = in.readString();
        this.worker = in.readInt();
        this.parity = in.readInt();
        this.swineryId = in.readInt();
        this.pigClass = in.readInt();
        this.houseName = in.readString();
        this.earBrand = in.readString();
        this.maxValidDate = in.readString();
        this.minValidDate = in.readString();
        this.notes = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild HouseBody objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<HouseBody> CREATOR = new Parcelable.Creator<HouseBody>() {
        @Override
        public HouseBody createFromParcel(Parcel source) {
            return new HouseBody(source);
        }

        @Override
        public HouseBody[] newArray(int size) {
            return new HouseBody[size];
        }
    };
}
