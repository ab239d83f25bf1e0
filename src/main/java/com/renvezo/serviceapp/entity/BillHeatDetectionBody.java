package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body for a heat check. Its type, result and the two minimum fields are strings with preset
 * values.
 */
public class BillHeatDetectionBody implements Parcelable {
    public int pigId;//猪只ID	是	无	无
    public int worker;//	农事员工	是	无	
    public int employeeId;//	员工	是	无	
    public String earBrand;//	耳号	否	无	无
    public String fqjcDate;//发情检测日期	否	无	无
    /**
     * Preset "2" is sent when the user picks nothing; per the field notes 0 and 1 are the only
     * listed options.
     */
    public String fqjcType = "2";//发情检测类型	否	0自动检测 1人工检测	2	无
    public String fqjcResult = "2";//发情检测结果	否	0阴性 1阳性	2	无
    public String drjlMin = "1";//第日间静栏下限	否	无	1
    public String dgzjlMin = "1";//东工组静栏下限	否	无	1
    public String maxValidDate;//有效日期上限	否	无	
    public String minValidDate;//有效日期下限	否	无	
    public String notes;//备注	否	无	

    public BillHeatDetectionBody() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes; the two methods sit in reverse order in the
     * file, so keep them in step when editing.
     */
    protected BillHeatDetectionBody(Parcel in) {
        this.pigId = in.readInt();
        this.worker = in.readInt();
        this.employeeId = in.readInt();
        this.earBrand = in.readString();
        this.fqjcDate = in.readString();
        this.fqjcType = in.readString();
        this.fqjcResult = in.readString();
        this.drjlMin = in.readString();
        this.dgzjlMin = in.readString();
        this.maxValidDate = in.readString();
        this.minValidDate = in.readString();
        this.notes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pigId);
        dest.writeInt(this.worker);
        dest.writeInt(this.employeeId);
        dest.writeString(this.earBrand);
        dest.writeString(this.fqjcDate);
        dest.writeString(this.fqjcType);
        dest.writeString(this.fqjcResult);
        dest.writeString(this.drjlMin);
        dest.writeString(this.dgzjlMin);
        dest.writeString(this.maxValidDate);
        dest.writeString(this.minValidDate);
        dest.writeString(this.notes);
    }

    public static final Creator<BillHeatDetectionBody> CREATOR = new Creator<BillHeatDetectionBody>() {
        @Override
        public BillHeatDetectionBody createFromParcel(Parcel source) {
            return new BillHeatDetectionBody(source);
        }

        @Override
        public BillHeatDetectionBody[] newArray(int size) {
            return new BillHeatDetectionBody[size];
        }
    };
}
