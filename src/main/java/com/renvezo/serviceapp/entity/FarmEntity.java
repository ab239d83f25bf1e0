/*
 * Persists one farm-company row in the LiteOrm table FarmList_table, while the user, company and
 * farm fields ride along in memory only.
 */
package com.renvezo.serviceapp.entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.List;

@Table("FarmList_table")
public class FarmEntity {

    /**
     * BY_MYSELF means the caller supplies the key; the value is stored in the column named id, so
     * two objects with the same porkfarmCompanyId refer to the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(value = "id")
    public int porkfarmCompanyId;
    @Column(value = "porkfarmCompanyName")
    public String porkfarmCompanyName;
    @Column(value = "companyType")
    public String companyType;
    @Column(value = "porkfarmUserId")
    public int porkfarmUserId;
    @Column(value = "porkfarmUserName")
    public String porkfarmUserName;
    @Column(value = "todo")
    public int todo;

    /**
     * Fields marked Ignore are skipped by the ORM, so they come back null after a load from the
     * table.
     */
    @Ignore
    public User user;
    @Ignore
    public List<Company> company;
    @Ignore
    public List<Farm> farm;
}
