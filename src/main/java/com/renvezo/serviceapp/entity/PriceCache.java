/*
 * A LiteOrm table row that keeps the parameters of a price query (category id, area code string,
 * category type) together with a long timeStamp. It also implements Serializable.
 */
package com.renvezo.serviceapp.entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("PriceCache_table")
public class PriceCache implements Serializable {

    /**
     * Fixed at 1L so serialized copies still load after compatible field edits; change it only
     * when the serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;


    /**
     * AUTO_INCREMENT lets LiteOrm assign id on insert. Both constructors leave it at 0, so a new
     * object has no key until it is saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;
    @Column("cateIds")
    private int cateIds;
    @Column("areaCodes")
    private String areaCodes;
    @Column("timeStamp")
    private long timeStamp;//缓存当前系统时间
    @Column("cateType")
    private int cateType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCateIds() {
        return cateIds;
    }

    public void setCateIds(int cateIds) {
        this.cateIds = cateIds;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public PriceCache() {
        super();
    }

    /**
     * Takes every column except id, which the database fills in on insert.
     */
    public PriceCache(int cateIds, String areaCodes, long timeStamp, int cateType) {
        super();
        this.cateIds = cateIds;
        this.areaCodes = areaCodes;
        this.timeStamp = timeStamp;
        this.cateType = cateType;
    }
}
