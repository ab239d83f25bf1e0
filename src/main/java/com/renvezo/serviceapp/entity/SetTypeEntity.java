/*
 * Carries a single label-setting value in root, which is null until assigned.
 */
package com.renvezo.serviceapp.entity;

public class SetTypeEntity {
    /**
     * 设置标签
     */

    public String root;

    public SetTypeEntity() {
    }
}
