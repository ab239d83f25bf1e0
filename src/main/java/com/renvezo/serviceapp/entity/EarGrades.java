/*
 * Persists one ear-tag entry as a row of the LiteOrm table named EarGrades; the three String
 * fields map to columns of the same names, and whatever BaseDBModel contributes is inherited along
 * with them.
 */
package com.renvezo.serviceapp.entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Table;

@Table("EarGrades")
public class EarGrades extends BaseDBModel {

    /**
     * Column name matches the field name, so renaming the field alone leaves the stored column
     * unchanged.
     */
    @Column(value = "swineryName")
    public String swineryName;

    // 耳号
    @Column(value = "earBrand")
    public String earBrand;

    // 猪舍名称
    @Column(value = "houseName")
    public String houseName;

}
