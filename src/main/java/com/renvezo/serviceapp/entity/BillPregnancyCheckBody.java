package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body for a pregnancy check; type and result default to "1".
 */
public class BillPregnancyCheckBody implements Parcelable {
    public int pigId;//猪只ID	是	无	无
    public String pregnancyDate;//妊娠检查日期	是	无	无
    public String pregnancyType = "1";//妊娠检查类型	是	0：401，1：900   默认值：1	1	无
    public String pregnancyResult = "1";//妊娠检查结果	是	0：R0	   1：+   默认值：1	1	-   	无	无
    /**
     * int field, so it is sent as 0 unless set.
     */
    public int unpregnancyCause;//未孕原因	否	无	无
    public int worker;//	农事员工	是	无	无
    public int employeeId;//	员工	是	无	无
    public String earBrand;//	耳号	否	无	无
    public String maxValidDate;//有效日期上限	否	无	无
    public String minValidDate;//有效日期下限	否	无	无
    public String notes;//备注	否	无	无


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Must read the fields in the same order and with the same types as writeToParcel below.
     */
    protected BillPregnancyCheckBody(Parcel in) {
        this.pigId = in.readInt();
        this.pregnancyDate = in.readString();
        this.pregnancyType = in.readString();
        this.pregnancyResult = in.readString();
        this.unpregnancyCause = in.readInt();
        this.worker = in.readInt();
        this.employeeId = in.readInt();
        this.earBrand = in.readString();
        this.maxValidDate = in.readString();
        this.minValidDate = in.readString();
        this.notes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pigId);
        dest.writeString(this.pregnancyDate);
        dest.writeString(this.pregnancyType);
        dest.writeString(this.pregnancyResult);
        dest.writeInt(this.unpregnancyCause);
        dest.writeInt(this.worker);
        dest.writeInt(this.employeeId);
        dest.writeString(this.earBrand);
        dest.writeString(this.maxValidDate);
        dest.writeString(this.minValidDate);
        dest.writeString(this.notes);
    }

    public static final Creator<BillPregnancyCheckBody> CREATOR = new Creator<BillPregnancyCheckBody>() {
        @Override
        public BillPregnancyCheckBody createFromParcel(Parcel source) {
            return new BillPregnancyCheckBody(source);
        }

        @Override
        public BillPregnancyCheckBody[] newArray(int size) {
            return new BillPregnancyCheckBody[size];
        }
    };

    /**
     * Parcelable needs this no-argument constructor kept for normal creation.
     */
    public BillPregnancyCheckBody() {
    }
}
