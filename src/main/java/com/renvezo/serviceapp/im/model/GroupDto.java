/*
 * Persisted pairing of a numeric id with group base info held as a String, in GroupListDto_table.
 */
package com.renvezo.serviceapp.im.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("GroupListDto_table")
public class GroupDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With BY_MYSELF the ORM does not generate the key, so the id passed to the constructor is the
     * one stored.
     */
    @Column("id")
    @PrimaryKey(AssignType.BY_MYSELF)
    private long id;
    @Column("TIMGroupBaseInfo")
    private String TIMGroupBaseInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTIMGroupBaseInfo() {
        return TIMGroupBaseInfo;
    }

    public void setTIMGroupBaseInfo(String TIMGroupBaseInfo) {
        this.TIMGroupBaseInfo = TIMGroupBaseInfo;
    }

    public GroupDto(long id, String TIMGroupBaseInfo){
        this.id = id;
        this.TIMGroupBaseInfo = TIMGroupBaseInfo;
    }
}
