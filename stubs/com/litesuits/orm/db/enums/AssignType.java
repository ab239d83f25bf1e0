/*
 * Stand-in for LiteOrm's AssignType enum (com.litesuits.orm), written from the app's entities.
 */
package com.litesuits.orm.db.enums;

/**
 * BY_MYSELF: the object carries its key; AUTO_INCREMENT: the database assigns it on insert and
 * it is written back into the object.
 */
public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
