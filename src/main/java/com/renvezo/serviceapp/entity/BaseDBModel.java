/*
 * Base class for LiteOrm-mapped records. It supplies an auto-incremented int primary key stored in
 * column id, and it is Serializable with a fixed serialVersionUID.
 */
package com.renvezo.serviceapp.entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class BaseDBModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    public int id;

}
