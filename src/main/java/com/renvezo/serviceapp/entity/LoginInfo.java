/*
 * Stores account data in two places: a LiteDb table described by the column annotations, and the
 * Hawk key "login_info". saveLoginInfo builds one instance from its eleven arguments and writes it
 * to both stores. getInstance reads only the Hawk copy, and reSetLoginInfo deletes only that Hawk
 * copy. After a reset, getInstance therefore returns a blank object while the LiteDb row stays.
 * The getters and setters change just the object in hand and write to neither store.
 */
package com.renvezo.serviceapp.entity;

import com.renvezo.serviceapp.utils.LiteDb;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

/**
 * 用于存放登录返回的基本信息
 */
@Table("LoginInfo_table")
public class LoginInfo implements Serializable {

    /**
     * A fixed version id, so Java serialization keeps accepting stored instances after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The ORM does not generate this key (AssignType.BY_MYSELF). The id passed to the constructor
     * is the key, and the blank instance uses 0.
     */
    @Column("id")
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;

    /**
     * Declared NotNull for the table; the blank instance fills it with an empty string rather than
     * null.
     */
    @Column("account")
    @NotNull
    private String account;

    @Column("phone")
    private String phone;

    @Column("nickname")
    private String nickname;

    /**
     * The column defaults to 0, the same tag the blank instance uses.
     */
    @Column("tag")
    @Default("0")
    private int tag;

    @Column("avatar")
    private String avatar;

    @Column("pigCoins")
    private int pigCoins;

    @Column("timUserSig")
    private String timUserSig;

    @Column("mail")
    private String mail;

    @Column("farmName")
    private String farmName;

    /**
     * ServiceApp 管理员密码
     */
    @Column("passwd")
    private String passwd;

    /**
     * Hawk returns null when the key is absent, for example before the first save or after
     * reSetLoginInfo. The fallback is then a new blank object with id, tag and pigCoins at 0 and
     * every string empty. This method does not store that object, so each such call builds a fresh
     * one.
     */
    public static LoginInfo getInstance() {
        LoginInfo info = Hawk.get("login_info");
        if (info == null) {
            return new LoginInfo(0, "", "", "", 0, "", 0, "", "", "", "");
        }
        return info;
    }

    /**
     * Writes to LiteDb first and Hawk second. If the database save throws, Hawk keeps its previous
     * value.
     */
    public static void saveLoginInfo(
                                     int id,
                                     String account,
                                     String phone,
                                     String nickname,
                                     int tag,
                                     String avatar,
                                     int pigCoins,
                                     String timUserSig,
                                     String mail,
                                     String farmName,
                                     String passwd) {
        LoginInfo info = new LoginInfo(id, account, phone, nickname, tag, avatar, pigCoins, timUserSig, mail, farmName, passwd);
        LiteDb.getInstance().save(info);
        Hawk.put("login_info", info);
    }


    /**
     * Deletes only the Hawk key. The second log line prints a newly built blank LoginInfo, not the
     * stored one, so it shows the values getInstance will fall back to.
     */
    public static void reSetLoginInfo() {
        Logger.e("重置登陆信息");
        Logger.e("重置登陆信息=" + new LoginInfo(0, "", "", "", 0, "", 0, "", "", "", "").toString() + "==");
        Hawk.delete("login_info");
    }


    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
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

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    /**
     * Assigns all eleven arguments in order. saveLoginInfo and both blank-instance paths build
     * their objects through this constructor.
     */
    public LoginInfo(int id, String account, String phone, String nickname, int tag, String avatar, int pigCoins, String timUserSig, String mail, String farmName, String passwd) {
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
        this.passwd = passwd;
    }

    public LoginInfo() {
    }

    /**
     * Prints every field, passwd included; reSetLoginInfo writes this output to the log.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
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
                ", passwd='" + passwd + '\'' +
                '}';
    }
}
