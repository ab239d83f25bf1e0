/*
 * Holds an id, a name, a nullable batch id and name, and a nested RecordEntity, and makes them
 * Parcelable. The Parcel constructor and writeToParcel follow the same five-step order, and
 * CREATOR uses the constructor. The nested record is written as its own Parcelable.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseEntity implements Parcelable {
    /**
     * name : 111
     * id : 1
     * record : {"id":6,"batchId":1,"pigHouseId":1,"diedNum":1,"removeNum":3,"customRemoveNum":0,"picNum":10,"piNum":1,"ndiOutNum":1,"diseaseId":1,"morinTemp":"3","rightTemp":"1","doorHeight":"2","feedTrough":"2","deliveryDate":"2017-05-10T02:03:01.000Z","remark":"1typ","pics":[{"id":14,"picKey":"17b2ac18a96b4edc1495411069559"},{"id":15,"picKey":"f3b4f6aafc0e13951495411085592"}]}
     */

    public int    id;
    public String     name;
    public Integer    batchId;
    public String batchName;
    public RecordEntity record;

    public HouseEntity() {
    }

    protected HouseEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // batchId is an Integer, not an int, so it goes through writeValue and readValue, which
        // keep a null distinct from 0. A plain readInt here would fail to match what writeValue
        // wrote.
        this.batchId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.batchName = in.readString();
        // Uses RecordEntity's class loader so the nested object can be rebuilt. A null record
        // written by writeParcelable comes back as null.
        this.record = in.readParcelable(RecordEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.batchId);
        dest.writeString(this.batchName);
        dest.writeParcelable(this.record, flags);
    }

    public static final Creator<HouseEntity> CREATOR = new Creator<HouseEntity>() {
        @Override
        public HouseEntity createFromParcel(Parcel source) {
            return new HouseEntity(source);
        }

        @Override
        public HouseEntity[] newArray(int size) {
            return new HouseEntity[size];
        }
    };

}
