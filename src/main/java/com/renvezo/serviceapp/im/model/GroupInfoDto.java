/*
 * Persisted record of one group as seen by one user account, in GroupInfoDto_table. It stores the
 * group's identity and display data, its owner, creation time and, optionally, a member list held
 * as a String. Both constructors take the owner first and fill every column except id. The shorter
 * one also leaves TIMGroupMemberInfo null, so code reading that column must allow for null.
 */
package com.renvezo.serviceapp.im.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("GroupInfoDto_table")
public class GroupInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No constructor sets id; it stays 0 until the ORM assigns one through AUTO_INCREMENT.
     */
    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    @Column("userAccount")
    @NotNull
    private String userAccount;
    @Column("groupId")
    private String groupId;
    @Column("groupName")
    private String groupName;
    @Column("groupFaceUrl")
    private String groupFaceUrl;
    /**
     * The member count is held as a String, not a number, so any arithmetic or numeric ordering
     * needs a parse first.
     */
    @Column("memberNum")
    private String memberNum;
    /**
     * Capitalised field name; the getter and setter are getCreateTime and setCreateTime.
     */
    @Column("CreateTime")
    private long CreateTime;
    @Column("TIMGroupMemberInfo")
    private String TIMGroupMemberInfo;
    @Column("GroupOwner")
    private String GroupOwner;

    /**
     * Eight-argument form, which includes the serialized member list.
     */
    public GroupInfoDto(String GroupOwner, String userAccount, String groupId, String groupName, String groupFaceUrl, String memberNum, long CreateTime, String TIMGroupMemberInfo) {
        this.GroupOwner = GroupOwner;
        this.userAccount = userAccount;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupFaceUrl = groupFaceUrl;
        this.memberNum = memberNum;
        this.CreateTime = CreateTime;
        this.TIMGroupMemberInfo = TIMGroupMemberInfo;
    }

    /**
     * Seven-argument form, which leaves TIMGroupMemberInfo null.
     */
    public GroupInfoDto(String GroupOwner, String userAccount, String groupId, String groupName, String groupFaceUrl, String memberNum, long CreateTime) {
        this.GroupOwner = GroupOwner;
        this.userAccount = userAccount;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupFaceUrl = groupFaceUrl;
        this.memberNum = memberNum;
        this.CreateTime = CreateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupFaceUrl() {
        return groupFaceUrl;
    }

    public void setGroupFaceUrl(String groupFaceUrl) {
        this.groupFaceUrl = groupFaceUrl;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getTIMGroupMemberInfo() {
        return TIMGroupMemberInfo;
    }

    public void setTIMGroupMemberInfo(String TIMGroupMemberInfo) {
        this.TIMGroupMemberInfo = TIMGroupMemberInfo;
    }

    public String getGroupOwner() {
        return GroupOwner;
    }

    /**
     * The parameter is lower-case, so the assignment reaches the capitalised field without needing
     * this.
     */
    public void setGroupOwner(String groupOwner) {
        GroupOwner = groupOwner;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    /**
     * Leaves out id, unlike the toString of ChatDto and MessageDto.
     */
    @Override
    public String toString() {
        return "GroupInfoDto{" +
                "userAccount='" + userAccount + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupFaceUrl='" + groupFaceUrl + '\'' +
                ", memberNum='" + memberNum + '\'' +
                ", TIMGroupMemberInfo='" + TIMGroupMemberInfo + '\'' +
                ", GroupOwner='" + GroupOwner + '\'' +
                ", CreateTime=" + CreateTime +
                '}';
    }
}
