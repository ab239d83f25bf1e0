/*
 * Carries two arrays of boxed Long ids, so individual entries may be null.
 */
package com.renvezo.serviceapp.entity;

/**
 * 绑定猪场body
 */
public class BindingPigBody {
    public Long[] pigfarm_company_id;//多选
    public Long[] pigfarm_user_id;
}
