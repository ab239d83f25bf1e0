/*
 * Pairs a check type's name with its list of items; the getter returns that same list.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * One check type with its items.
 */
public class CheckDetailEntity {
    private String name;
    private List<CheckItemEntity> item;

    public String getName() {
        return name;
    }

    public List<CheckItemEntity> getItem() {
        return item;
    }
}
