/*
 * Holds ten account values in private fields, with a getter and setter for each. The fields and
 * the constructor's parameter order match the first ten parameters of LoginInfo.saveLoginInfo,
 * which adds passwd. This class carries no ORM annotations and does no storage of its own.
 */
package com.renvezo.serviceapp.entity;

/**
 * 登陆接口返回
 */
public class LoginRegisterEntity {
    /**
     * Primitive fields stay 0 when the no-argument constructor is used and no setter runs; the
     * strings stay null.
     */
    private int id;
    private String account;
    private String phone;
    private String nickname;
    private int tag;
    private String avatar;
    private int pigCoins;
    private String timUserSig;
    private String mail;
    private String farmName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPigCoins() {
        return pigCoins;
    }

    public void setPigCoins(int pigCoins) {
        this.pigCoins = pigCoins;
    }

    public String getTimUserSig() {
        return timUserSig;
    }

    public void setTimUserSig(String timUserSig) {
        this.timUserSig = timUserSig;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    /**
     * Takes the values in the same order as the fields: id, account, phone, nickname, tag, avatar,
     * pigCoins, timUserSig, mail, farmName.
     */
    public LoginRegisterEntity(int id, String account, String phone, String nickname, int tag, String avatar, int pigCoins, String timUserSig, String mail, String farmName) {
        this.id = id;
        this.account = account;
        this.phone = phone;
        this.nickname = nickname;
        this.tag = tag;
        this.avatar = avatar;
        this.pigCoins = pigCoins;
        this.timUserSig = timUserSig;
        this.mail = mail;
        this.farmName = farmName;
    }

    /**
     * Leaves every field at its default so a parser or caller can fill them through the setters.
     */
    public LoginRegisterEntity() {
    }

    /**
     * Prints all ten fields. Strings are quoted, so a null shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "LoginRegisterEntity{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tag=" + tag +
                ", avatar='" + avatar + '\'' +
                ", pigCoins=" + pigCoins +
                ", timUserSig='" + timUserSig + '\'' +
                ", mail='" + mail + '\'' +
                ", farmName='" + farmName + '\'' +
                '}';
    }
}
