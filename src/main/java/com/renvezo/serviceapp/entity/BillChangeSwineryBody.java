package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求供应A上传转移繁殖场对象
 */
public class BillChangeSwineryBody implements Parcelable {

    public BillChangeSwineryBody() {
    }

    public int pigId;//附着仔猪Id	是	无	无
    public String swineryId;//转移繁殖场Id	是	无	无
    public String changeSwineryDate;//转移日期	是	无	无
    public int parity;//入录胎次	否	无	无
    public int worker;//农事员工Id	是	无	无
    public int employeeId;//员工Id	是	无	无
    public String earBrand;//耳号	否	无	无
    public String maxValidDate;//有效日期上限	否	无	无
    public String minValidDate;//有效日期下限	否	无	无
    public String notes;//备注	否	无	无

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings in field order; the Parcel constructor reads them back the same way,
     * so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pigId);
        dest.writeString(this.swineryId);
        dest.writeString(this.changeSwineryDate);
        dest.writeInt(this.parity);
        dest.writeInt(this.worker);
        dest.writeInt(this.employeeId);
        dest.writeString(this.earBrand);
        dest.writeString(this.maxValidDate);
        dest.writeString(this.minValidDate);
        dest.writeString(this.notes);
    }

    /**
     * Must match writeToParcel exactly; a mismatched type or position corrupts every field after
     * it.
     */
    protected BillChangeSwineryBody(Parcel in) {
        this.pigId = in.readInt();
        this.swineryId = in.readString();
        this.changeSwineryDate = in.readString();
        this.parity = in.readInt();
        this.worker = in.readInt();
        this.employeeId = in.readInt();
        this.earBrand = in.readString();
        this.maxValidDate = in.readString();
        this.minValidDate = in.readString();
        this.notes = in.readString();
    }

    public static final Creator<BillChangeSwineryBody> CREATOR = new Creator<BillChangeSwineryBody>() {
        @Override
        public BillChangeSwineryBody createFromParcel(Parcel source) {
            return new BillChangeSwineryBody(source);
        }

        @Override
        public BillChangeSwineryBody[] newArray(int size) {
            return new BillChangeSwineryBody[size];
        }
    };
}
