/*
 * Keeps the latest app version notice in a local LiteOrm table and reads it back. saveLoginInfo
 * builds a record, clears any existing rows and saves the new one, so the table holds one record
 * after each save. getInstance returns the first stored row. When there are none, it returns an
 * unsaved empty instance whose Boolean flags are null, so callers that unbox the force flags must
 * handle null.
 */
package com.renvezo.serviceapp.entity;

import com.renvezo.serviceapp.utils.LiteDb;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

@Table("VersionInfo_table")
public class VersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * AUTO_INCREMENT lets the ORM assign id on save, which is why neither constructor sets it.
     */
    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int     id;
    @Column("content")
    private String  content;  //更新内容描述
    @Column("versionType")
    private int versionType;  //版本区分
    /**
     * Boolean rather than boolean: a default-constructed instance leaves it null, and isForce()
     * returns that null, which throws if unboxed into a boolean.
     */
    @Column("isForce")
    private Boolean isForce;   //是否强制更新
    @Column("versionCode")
    private String  versionCode;  //版本号
    @Column("isPigfarmForce")
    private Boolean isPigfarmForce;   //是否强制更新
    @Column("isPorkfarmForce")
    private Boolean isPorkfarmForce;   //是否强制更新
    @Column("channelCode")
    private String  channelCode;  //渠道号
    @Column("url")
    private String  url;          //版本更新地址

    public static VersionInfo getInstance() {
        // Takes the first row. When saveLoginInfo is the only writer, that is the last saved
        // record.
        List<VersionInfo> listVersionInfo = LiteDb.getInstance().query(VersionInfo.class);
        if (listVersionInfo != null && listVersionInfo.size() > 0) {
            return listVersionInfo.get(0);
        } else {
            // This fallback is never saved; it has id 0, null strings, null flags and versionType
            // 0.
            return new VersionInfo();
        }
    }

    /**
     * 将版本信息保存到本地，替换已有记录
     */
    public static void saveLoginInfo(String content, int versionType, Boolean isForce, String versionCode,Boolean isPigfarmForce,Boolean isPorkfarmForce, String channelCode, String url) {
        VersionInfo loginInfo = new VersionInfo(content, versionType, isForce, versionCode, isPigfarmForce, isPorkfarmForce, channelCode, url);
        List<VersionInfo> listLiteloginInfo = LiteDb.getInstance().query(VersionInfo.class);
        // Clears old rows before saving so a stale record never remains beside the new one. For
        // example, with one row stored, calling this removes it and then saves the new record as
        // the only row.
        if (listLiteloginInfo != null && listLiteloginInfo.size() > 0) {
            LiteDb.getInstance().deleteAll(VersionInfo.class);
        }
        LiteDb.getInstance().save(loginInfo);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public Boolean isForce() {
        return isForce;
    }

    public void setForce(Boolean isForce) {
        this.isForce = isForce;
    }

    public Boolean isPigfarmForce() {
        return isPigfarmForce;
    }

    public void setPigfarmForce(Boolean pigfarmForce) {
        isPigfarmForce = pigfarmForce;
    }

    public Boolean isPorkfarmForce() {
        return isPorkfarmForce;
    }

    public void setPorkfarmForce(Boolean porkfarmForce) {
        isPorkfarmForce = porkfarmForce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public VersionInfo() {

    }

    public VersionInfo(String content, int versionType, Boolean isForce, String versionCode, Boolean isPigfarmForce,Boolean isPorkfarmForce, String channelCode, String url) {

        this.content = content;
        this.versionType = versionType;
        this.isForce = isForce;
        this.versionCode = versionCode;
        this.isPigfarmForce = isPigfarmForce;
        this.isPorkfarmForce = isPorkfarmForce;
        this.channelCode = channelCode;
        this.url = url;
    }
}
