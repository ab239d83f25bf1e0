/*
 * Holds counts, double figures and a date string, with lists of Drug and FeedsEntity. Only the
 * nested Drug implements Parcelable, so drug entries can go through a Parcel but the whole object
 * cannot.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CurrentPerformanceEntity {

    public double deathRate;
    public int totalEnterNum;
    public String firstEnterDate;
    public List<Drug> drugs;
    public int num;
    public double avgEnterDayAge;
    public double avgEnterWeight;
    public double avgEnterPrice;
    public double avgDayAge;
    public List<FeedsEntity> feeds;
    public double avgFeedDays;
    public int deathNum;

    /**
     * Drug has only the protected Parcel constructor. Outside its package and subclasses,
     * instances come through CREATOR.
     */
    public static class Drug implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.drugName);
            dest.writeString(this.num);
        }

        protected Drug(Parcel in) {
            this.drugName = in.readString();
            this.num = in.readString();
        }

        public static final Creator<Drug> CREATOR = new Creator<Drug>() {
            @Override
            public Drug createFromParcel(Parcel source) {
                return new Drug(source);
            }

            @Override
            public Drug[] newArray(int size) {
                return new Drug[size];
            }
        };


        public String drugName;
        public String num;

    }
}
