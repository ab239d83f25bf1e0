/*
 * Carries the fields of one pig admission record and is Parcelable, so an instance can be passed
 * between Android components. writeToParcel writes every field in a fixed sequence, the Parcel
 * constructor reads them back in exactly that sequence, and CREATOR is what Android calls to
 * rebuild an instance. Several fields have initial values, so a new object already holds those
 * values until they are overwritten.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdmissionPigString implements Parcelable {

    public String notes;//批次入录说明
    public String lineId; //品系来源
    public int companyId; //企业Id
    public int pigFarmId; //猪场Id
    public String swineryId;//繁殖场Id
    public int pigHouseId; //栋舍Id
    public String houseName;//栋舍名称
    public String pigpenId;//猪舍Id
    public String pigpenName;//猪舍名称
    public String materialId;//物资Id
    public int pigType;//猪类型
    public int sex;//性别
    public int breedId;//品种
    public String strain;//品系
    public String pigClass;//猪等级
    public String bodyCondition;//体况
    public int birthParity;//出生胎次
    /**
     * Explicitly starts at 0, the same value an unset int field would have.
     */
    public int houseNum = 0;//产房Id
    public String birthDate;//出生日期
    /**
     * Birth weight is kept as a string with a preset of "1.5", while enterWeight and mewWeight
     * below are ints with their own presets of 15 and 7.
     */
    public String birthWeight = "1.5";//出生重
    public String enterDate;//入录日期
    public int enterWeight = 15;//入录重
    public int worker;//农事员工Id
    public int mewDayAge;//断奶日龄
    public int mewWeight = 7;//断奶重
    public int rightTeatNum;//右乳头数
    public int leftTeatNum;//左乳头数
    /**
     * The ear fields start as empty strings rather than null, so a caller that never sets them
     * still writes non-null strings into the parcel.
     */
    public String fatherEar = "";//父猪耳号
    public String motherEar = "";//母猪耳号
    public int coefficientInbred;//近交系数
    public int supplierId;//供应商Id
    /**
     * Starts at 2 unless the caller sets another value.
     */
    public int origin = 2;//出生来源
    public int parity;//入录胎次
    public String earBrand = "";//耳位1
    public String earShort = "";//耳位2
    public String earThorn = "";//电子耳刺
    public String electronicEarNo = "";//电子耳码
    public String earOrigin = "";//原耳号
    public String onPrice;//上架价格
    public int employeeId;//员工Id


    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds an empty record with only the preset values filled in, for callers that assign fields
     * one by one.
     */
    public AdmissionPigString() {
    }

    /**
     * Ints and strings are interleaved, so the reader must call the matching read method at each
     * position. Swapping, adding or removing a field here without the same change in the Parcel
     * constructor shifts every later field out of place. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notes);
        dest.writeString(this.lineId);
        dest.writeInt(this.companyId);
        dest.writeInt(this.pigFarmId);
        dest.writeString(this.swineryId);
        dest.writeInt(this.pigHouseId);
        dest.writeString(this.houseName);
        dest.writeString(this.pigpenId);
        dest.writeString(this.pigpenName);
        dest.writeString(this.materialId);
        dest.writeInt(this.pigType);
        dest.writeInt(this.sex);
        dest.writeInt(this.breedId);
        dest.writeString(this.strain);
        dest.writeString(this.pigClass);
        dest.writeString(this.bodyCondition);
        dest.writeInt(this.birthParity);
        dest.writeInt(this.houseNum);
        dest.writeString(this.birthDate);
        dest.writeString(this.birthWeight);
        dest.writeString(this.enterDate);
        dest.writeInt(this.enterWeight);
        dest.writeInt(this.worker);
        dest.writeInt(this.mewDayAge);
        dest.writeInt(this.mewWeight);
        dest.writeInt(this.rightTeatNum);
        dest.writeInt(this.leftTeatNum);
        dest.writeString(this.fatherEar);
        dest.writeString(this.motherEar);
        dest.writeInt(this.coefficientInbred);
        dest.writeInt(this.supplierId);
        dest.writeInt(this.origin);
        dest.writeInt(this.parity);

        // The five ear identifiers travel as a block between parity and onPrice, and the
        // constructor reads them in that same position.
        dest.writeString(this.earBrand);
        dest.writeString(this.earShort);
        dest.writeString(this.earThorn);
        dest.writeString(this.electronicEarNo);
        dest.writeString(this.earOrigin);

        dest.writeString(this.onPrice);
        dest.writeInt(this.employeeId);
    }

    /**
     * Mirrors writeToParcel one field at a time. Each value read replaces the field's initial
     * value, so a string that was written as null comes back as null, not as the empty or preset
     * string.
     */
    protected AdmissionPigString(Parcel in) {
        this.notes = in.readString();
        this.lineId = in.readString();
        this.companyId = in.readInt();
        this.pigFarmId = in.readInt();
        this.swineryId = in.readString();
        this.pigHouseId = in.readInt();
        this.houseName = in.readString();
        this.pigpenId = in.readString();
        this.pigpenName = in.readString();
        this.materialId = in.readString();
        this.pigType = in.readInt();
        this.sex = in.readInt();
        this.breedId = in.readInt();
        this.strain = in.readString();
        this.pigClass = in.readString();
        this.bodyCondition = in.readString();
        this.birthParity = in.readInt();
        this.houseNum = in.readInt();
        this.birthDate = in.readString();
        this.birthWeight = in.readString();
        this.enterDate = in.readString();
        this.enterWeight = in.readInt();
        this.worker = in.readInt();
        this.mewDayAge = in.readInt();
        this.mewWeight = in.readInt();
        this.rightTeatNum = in.readInt();
        this.leftTeatNum = in.readInt();
        this.fatherEar = in.readString();
        this.motherEar = in.readString();
        this.coefficientInbred = in.readInt();
        this.supplierId = in.readInt();
        this.origin = in.readInt();
        this.parity = in.readInt();

        this.earBrand = in.readString();
        this.earShort = in.readString();
        this.earThorn = in.readString();
        this.electronicEarNo = in.readString();
        this.earOrigin = in.readString();

        this.onPrice = in.readString();
        this.employeeId = in.readInt();
    }

    /**
     * Android looks for a public static field with exactly this name to rebuild parcelled
     * instances, so it must not be renamed.
     */
    public static final Parcelable.Creator<AdmissionPigString> CREATOR = new Parcelable.Creator<AdmissionPigString>() {
        @Override
        public AdmissionPigString createFromParcel(Parcel source) {
            return new AdmissionPigString(source);
        }

        @Override
        public AdmissionPigString[] newArray(int size) {
            return new AdmissionPigString[size];
        }
    };
}
