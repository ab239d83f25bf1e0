/*
 * Holds one house record for a date: the batch, the house id, and the morning and night
 * temperature and humidity, plus a list of per-row detail entries. It moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor are a pair: each writes or
 * reads the ten fields in one fixed order, and the detail list travels through DetailEntity's own
 * CREATOR.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordEntity implements Parcelable {

    /**
     * id : 3
     * recordDate : 2017-10-27
     * batchStatus : 1
     * batchName : CCC
     * pigHouseId : 5
     * temperMorning : 0
     * temperNight : 0
     * humidityMorning : 100
     * humidityNight : 50
     * detail : [{"errorCode":null,"feedConsumeQty":600,"nightWaterConsumeQty":60,"rowId":4,"isOneMeal":true,"morningFeedConsumeQty":431,"sumFeedConsumeQty":1031,"nightFeedConsumeQty":400,"forePowerConsumeQty":56,"morningWaterConsumeQty":60,"nightPowerConsumeQty":43,"sumWaterConsumeQty":271,"criticalFeedConsumeQty":null,"pigQty":3}]
     */

    public int id;
    public String recordDate;
    public int batchStatus;
    public String batchName;
    public int pigHouseId;
    /**
     * temper : 28
     * humidity : 28
     */

    public double temperMorning;
    public double temperNight;
    public double humidityMorning;
    public double humidityNight;
    /**
     * errorCode : null
     * feedConsumeQty : 600
     * nightWaterConsumeQty : 60
     * rowId : 4
     * isOneMeal : true
     * morningFeedConsumeQty : 431
     * sumFeedConsumeQty : 1031
     * nightFeedConsumeQty : 400
     * forePowerConsumeQty : 56
     * morningWaterConsumeQty : 60
     * nightPowerConsumeQty : 43
     * sumWaterConsumeQty : 271
     * criticalFeedConsumeQty : null
     * pigQty : 3
     */

    public List<DetailEntity> detail;

    public RecordEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts null, so recordDate and batchName may be null; readString gives null
        // back.
        dest.writeString(this.recordDate);
        dest.writeInt(this.batchStatus);
        dest.writeString(this.batchName);
        dest.writeInt(this.pigHouseId);
        dest.writeDouble(this.temperMorning);
        dest.writeDouble(this.temperNight);
        dest.writeDouble(this.humidityMorning);
        dest.writeDouble(this.humidityNight);
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null, so a null detail list survives the round trip.
        dest.writeTypedList(this.detail);
    }

    /**
     * Reads must mirror the writes one for one. A new field must be added at the same position in
     * both methods, or every later value shifts.
     */
    protected RecordEntity(Parcel in) {
        this.id = in.readInt();
        this.recordDate = in.readString();
        this.batchStatus = in.readInt();
        this.batchName = in.readString();
        this.pigHouseId = in.readInt();
        this.temperMorning = in.readDouble();
        this.temperNight = in.readDouble();
        this.humidityMorning = in.readDouble();
        this.humidityNight = in.readDouble();
        this.detail = in.createTypedArrayList(DetailEntity.CREATOR);
    }

    public static final Creator<RecordEntity> CREATOR = new Creator<RecordEntity>() {
        public RecordEntity createFromParcel(Parcel source) {
            return new RecordEntity(source);
        }

        public RecordEntity[] newArray(int size) {
            return new RecordEntity[size];
        }
    };
}
