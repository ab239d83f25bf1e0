/*
 * Wraps a single house-change payload in a Parcelable so it can pass between Android components.
 * The outer parcel writes only the nested PigChangeHouseString with writeParcelable and reads it
 * back with that class's loader. The nested class flattens its sixteen fields in a fixed order. A
 * Parcel carries no field names, so each writer and its matching reader must list values in the
 * same sequence.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TurmBody implements Parcelable {

    /**
     * Starts as an empty instance, so callers can set fields directly without a null check; after
     * unparceling it holds whatever readParcelable returned.
     */
    public PigChangeHouseString pigChangeHouseString = new PigChangeHouseString();

    public TurmBody() {
    }

    protected TurmBody(Parcel in) {
        // The nested class's loader is passed because readParcelable needs it to locate
        // PigChangeHouseString's CREATOR.
        pigChangeHouseString = in.readParcelable(PigChangeHouseString.class.getClassLoader());
    }

    /**
     * Required by Parcelable: Android uses CREATOR to rebuild TurmBody instances and arrays from a
     * Parcel.
     */
    public static final Creator<TurmBody> CREATOR = new Creator<TurmBody>() {
        @Override
        public TurmBody createFromParcel(Parcel in) {
            return new TurmBody(in);
        }

        @Override
        public TurmBody[] newArray(int size) {
            return new TurmBody[size];
        }
    };

    @Override
    public String toString() {
        return "TurmBody{" +
                "pigChangeHouseString=" + pigChangeHouseString +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields, which is what
        // the Parcel constructor reads back.
        dest.writeParcelable(pigChangeHouseString, flags);
    }

    /**
     * Flat house-change record. worker, parity and pigClass are strings while the ids are ints,
     * and the parcel methods below depend on that exact mix of types.
     */
    static class PigChangeHouseString implements Parcelable {

        public int     line_id;
        public int     pigId;
        public String  changeHouseDate;
        public String  changeWeight;
        public int     pigHouseId;
        public int     pigpenId;
        public String  pigpenName;
        public String  worker;
        public String  parity;
        public int     swineryId;
        public String  pigClass;
        public String  houseName;
        public String  earBrand;
        public String  maxValidDate;
        public String  minValidDate;
        public String  notes;

        @Override
        public String toString() {
            return "PigChangeHouseString{" +
                    "line_id=" + line_id +
                    ", pigId=" + pigId +
                    ", changeHouseDate='" + changeHouseDate + '\'' +
                    ", changeWeight='" + changeWeight + '\'' +
                    ", pigHouseId=" + pigHouseId +
                    ", pigpenId=" + pigpenId +
                    ", pigpenName='" + pigpenName + '\'' +
                    ", worker='" + worker + '\'' +
                    ", parity='" + parity + '\'' +
                    ", swineryId=" + swineryId +
                    ", pigClass='" + pigClass + '\'' +
                    ", houseName='" + houseName + '\'' +
                    ", earBrand='" + earBrand + '\'' +
                    ", maxValidDate='" + maxValidDate + '\'' +
                    ", minValidDate='" + minValidDate + '\'' +
                    ", notes='" + notes + '\'' +
                    '}';
        }

        public PigChangeHouseString() {
        }

        protected PigChangeHouseString(Parcel in) {
            // Reads in the same order writeToParcel writes: int, int, string, string, int, int,
            // three strings, int, six strings. Reordering either side shifts every later value
            // into the wrong field.
            line_id = in.readInt();
            pigId = in.readInt();
            changeHouseDate = in.readString();
            changeWeight = in.readString();
            pigHouseId = in.readInt();
            pigpenId = in.readInt();
            pigpenName = in.readString();
            worker = in.readString();
            parity = in.readString();
            swineryId = in.readInt();
            pigClass = in.readString();
            houseName = in.readString();
            earBrand = in.readString();
            maxValidDate = in.readString();
            minValidDate = in.readString();
            notes = in.readString();
        }

        public static final Creator<PigChangeHouseString> CREATOR = new Creator<PigChangeHouseString>() {
            @Override
            public PigChangeHouseString createFromParcel(Parcel in) {
                return new PigChangeHouseString(in);
            }

            @Override
            public PigChangeHouseString[] newArray(int size) {
                return new PigChangeHouseString[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding a field means adding a write here and a matching read at the same position in
            // the Parcel constructor.
            dest.writeInt(line_id);
            dest.writeInt(pigId);
            dest.writeString(changeHouseDate);
            dest.writeString(changeWeight);
            dest.writeInt(pigHouseId);
            dest.writeInt(pigpenId);
            dest.writeString(pigpenName);
            dest.writeString(worker);
            dest.writeString(parity);
            dest.writeInt(swineryId);
            dest.writeString(pigClass);
            dest.writeString(houseName);
            dest.writeString(earBrand);
            dest.writeString(maxValidDate);
            dest.writeString(minValidDate);
            dest.writeString(notes);
        }
    }
}
