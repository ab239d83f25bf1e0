/*
 * Cached user profile mapped to UserInfo_table, with the id supplied by the app as the primary
 * key. The full constructor sets the work year and both counts. The short constructor sets tag
 * instead, leaving workYear null and praiseNum and pigCoinsNum at 0. tag has no @Column
 * annotation, unlike the other stored fields.
 */
package com.renvezo.serviceapp.entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 备注：id,该用户的id值
 */
@Table("UserInfo_table")
public class UserInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * With AssignType.BY_MYSELF the ORM does not generate the key, so id must be set before
     * saving.
     */
    @Column("id")
    @PrimaryKey(AssignType.BY_MYSELF)
    private int     id;
    @Column("nickname")
    private String  nickname;  //该昵称
    @Column("avatar")
    private String  avatar;     //头像
    /**
     * Integer rather than int, so a missing work year can stay null, as the short constructor
     * leaves it.
     */
    @Column("workYear")
    private Integer workYear;   //工作年限
    @Column("company")
    private String  company;    //所在公司
    @Column("praiseNum")
    private int     praiseNum;  //普通点赞数
    @Column("pigCoinsNum")
    private int     pigCoinsNum;  //打赏猪币数
    private int     tag; //查询的标签

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public Integer getWorkYear() {
        return workYear;
    }

    public void setWorkYear(Integer workYear) {
        this.workYear = workYear;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getPigCoinsNum() {
        return pigCoinsNum;
    }

    public void setPigCoinsNum(int pigCoinsNum) {
        this.pigCoinsNum = pigCoinsNum;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public UserInfo(int id, String nickname, String avatar, Integer workYear, String company, int praiseNum, int pigCoinsNum) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.workYear = workYear;
        this.company = company;
        this.praiseNum = praiseNum;
        this.pigCoinsNum = pigCoinsNum;
    }

    /**
     * Sets only tag, company, avatar, nickname and id; the other fields keep their defaults.
     */
    public UserInfo(int id, String nickname, String avatar, String company, int tag) {
        this.tag = tag;
        this.company = company;
        this.avatar = avatar;
        this.nickname = nickname;
        this.id = id;
    }

    @Override
    public String toString() {
        // Leaves out tag, so two instances that differ only in tag print the same.
        return "UserInfo{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", workYear=" + workYear +
                ", company='" + company + '\'' +
                ", praiseNum=" + praiseNum +
                ", pigCoinsNum=" + pigCoinsNum +
                '}';
    }
}
