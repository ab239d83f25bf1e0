/*
 * Profile fields for the logged-in user; workYear is an Integer and may be null.
 */
package com.renvezo.serviceapp.entity;

public class UserInfoEntity {

    public int loginUserId;
    public String nickName;
    public String avatar;
    public Integer workYear;
    public String company;
    public int praiseNum;
    public int pigCoinsNum;
}
