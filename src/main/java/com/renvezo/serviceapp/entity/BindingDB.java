/*
 * Stores an employee binding as a row of the LiteOrm table BindingInfo_table, and can also be
 * passed between Android components as a Parcelable. Each field maps to a named column. rowId is
 * the primary key and lives in column id. writeToParcel and the Parcel constructor handle the
 * eight fields in the same sequence.
 */
package com.renvezo.serviceapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 绑定员工表
 */
@Table("BindingInfo_table")
public class BindingDB implements Parcelable {

    @Column("employeeName")
    public String employeeName;
    @Column("userName")
    public String userName;
    @Column("employeeId")
    public int employeeId;
    /**
     * BY_MYSELF means LiteOrm does not generate this key, so the caller must assign rowId before
     * saving. If rowId is left unset, every such row carries key 0.
     */
    @Column("id")
    @PrimaryKey(AssignType.BY_MYSELF)
    public int rowId; //行Id

    @Column("companyCode")
    public String companyCode; //企业编码
    @Column("companyName")
    public String companyName; //企业名称
    @Column("supCompanyId")
    public int supCompanyId; //供应商Id
    @Column("supCompanyName")
    public String supCompanyName; //供应商名称


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order, switching between writeString and writeInt. The Parcel
     * constructor must match this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeName);
        dest.writeString(this.userName);
        dest.writeInt(this.employeeId);
        dest.writeInt(this.rowId);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyName);
        dest.writeInt(this.supCompanyId);
        dest.writeString(this.supCompanyName);
    }

    public BindingDB() {
    }

    /**
     * Restores fields in the same order they were written, so rowId comes back as the fourth
     * value, after employeeId.
     */
    protected BindingDB(Parcel in) {
        this.employeeName = in.readString();
        this.userName = in.readString();
        this.employeeId = in.readInt();
        this.rowId = in.readInt();
        this.companyCode = in.readString();
        this.companyName = in.readString();
        this.supCompanyId = in.readInt();
        this.supCompanyName = in.readString();
    }

    public static final Creator<BindingDB> CREATOR = new Creator<BindingDB>() {
        @Override
        public BindingDB createFromParcel(Parcel source) {
            return new BindingDB(source);
        }

        @Override
        public BindingDB[] newArray(int size) {
            return new BindingDB[size];
        }
    };
}
