package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body for moving a sow to the reserve group; changeType defaults to 2 and inPigClass to 9.
 */
public class BillSowToReserveBody implements Parcelable {
    public int pigId;//猪Id	是	无	无
    public String earBrand;//耳号	否	无	无
    /**
     * Per the field note, 1, 2 and 3 are the allowed values, and 2 is sent by default.
     */
    public int changeType = 2;//转群类型 1：补栏， 2：转入待淘、 3：育种移入	是	无	2
    public int inPigClass = 9;//转群前猪分类	是	无	9
    public String toWorkDate;//转群日期	是	无	无
    public int worker;//农事员工	是	无	无
    public int employeeId;//员工	是	无	无
    public String maxValidDate;//有效日期上限	否	无	无
    public String minValidDate;//有效日期下限	否	无	无
    public String notes;//备注	否	无	无


    public BillSowToReserveBody() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order and types must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pigId);
        dest.writeString(this.earBrand);
        dest.writeInt(this.changeType);
        dest.writeInt(this.inPigClass);
        dest.writeString(this.toWorkDate);
        dest.writeInt(this.worker);
        dest.writeInt(this.employeeId);
        dest.writeString(this.maxValidDate);
        dest.writeString(this.minValidDate);
        dest.writeString(this.notes);
    }

    protected BillSowToReserveBody(Parcel in) {
        this.pigId = in.readInt();
        this.earBrand = in.readString();
        this.changeType = in.readInt();
        this.inPigClass = in.readInt();
        this.toWorkDate = in.readString();
        this.worker = in.readInt();
        this.employeeId = in.readInt();
        this.maxValidDate = in.readString();
        this.minValidDate = in.readString();
        this.notes = in.readString();
    }

    public static final Creator<BillSowToReserveBody> CREATOR = new Creator<BillSowToReserveBody>() {
        @Override
        public BillSowToReserveBody createFromParcel(Parcel source) {
            return new BillSowToReserveBody(source);
        }

        @Override
        public BillSowToReserveBody[] newArray(int size) {
            return new BillSowToReserveBody[size];
        }
    };


}
