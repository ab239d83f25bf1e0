/*
 * Groups a user, the pork-farm company and user ids and names, and lists of companies and farms.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * 绑定猪场实体
 */
public class BindingPigEntity {

    public User user;
    public int porkfarmCompanyId;
    public String porkfarmCompanyName;
    public int porkfarmUserId;
    public String porkfarmUserName;
    public List<Company> company;
    public List<Farm> farm;

}
