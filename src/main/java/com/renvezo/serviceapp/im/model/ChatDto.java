/*
 * Persisted row for one chat message, stored through the LiteOrm annotations in ChatDto_table and
 * Serializable so it can be handed around whole. The int columns for read state, direction and
 * delivery status hold whatever the caller sets; the constants at the top name the values, but the
 * class never checks them. The SDK message is kept as a String in the TIMMessage column. groupId
 * is filled only by the eleven-argument constructor or its setter, so rows built with the
 * ten-argument form have it null.
 */
package com.renvezo.serviceapp.im.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("ChatDto_table")
public class ChatDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * succeed, no_succeed and sending use three distinct numbers (1, 0, 2), so one int column can
     * tell all three states apart.
     */
    public static final int succeed = 1;
    public static final int no_succeed = 0;

    /**
     * These reuse 0 and 1, the same numbers as no_succeed and succeed, so a bare value does not
     * show which field it belongs to.
     */
    public static final int no_read_status = 0;
    public static final int readed_status = 1;

    public static final int sending = 2;

    public static final int s_type = 0;   // sent
    public static final int r_type = 1;   // received

    /**
     * Neither argument constructor sets id, so a new instance holds the Java default 0;
     * AUTO_INCREMENT leaves the key to the ORM on insert.
     */
    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    @Column("targetAccount")
    @NotNull
    private String targetAccount;
    @Column("userAccount")
    @NotNull
    private String userAccount;
    @Column("chatMessage")
    @NotNull
    private String chatMessage;
    @Column("timeStamp")
    private long timeStamp;
    @Column("isSelf")
    private int isSelf;
    @Column("isRead")
    private int isRead;
    @Column("msgId")
    private String msgId;
    @Column("msgStatus")
    private int msgStatus;
    /**
     * The SDK message is stored as text; this class does not define how it is encoded or decoded.
     */
    @Column("TIMMessage")
    private String TIMMessage;
    @Column("msgType")
    private String msgType;
    @Column("groupId")
    private String groupId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTargetAccount() {
        return targetAccount;
    }

    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getTIMMessage() {
        return TIMMessage;
    }

    public void setTIMMessage(String TIMMessage) {
        this.TIMMessage = TIMMessage;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ChatDto() {
    }

    /**
     * Fills every column except id and groupId, which stay 0 and null.
     */
    public ChatDto(String targetAccount, String userAccount, String chatMessage, long timeStamp, int isSelf, int isRead, String msgId, int msgStatus, String TIMMessage, String msgType) {
        this.targetAccount = targetAccount;
        this.userAccount = userAccount;
        this.chatMessage = chatMessage;
        this.timeStamp = timeStamp;
        this.isSelf = isSelf;
        this.isRead = isRead;
        this.msgId = msgId;
        this.msgStatus = msgStatus;
        this.TIMMessage = TIMMessage;
        this.msgType = msgType;
    }

    /**
     * Same as the ten-argument form, plus groupId as the last argument.
     */
    public ChatDto(String targetAccount, String userAccount, String chatMessage, long timeStamp, int isSelf, int isRead, String msgId, int msgStatus, String TIMMessage, String msgType, String groupId) {
        this.targetAccount = targetAccount;
        this.userAccount = userAccount;
        this.chatMessage = chatMessage;
        this.timeStamp = timeStamp;
        this.isSelf = isSelf;
        this.isRead = isRead;
        this.msgId = msgId;
        this.msgStatus = msgStatus;
        this.TIMMessage = TIMMessage;
        this.msgType = msgType;
        this.groupId = groupId;
    }

    /**
     * Lists every column, including id, in declaration order.
     */
    @Override
    public String toString() {
        return "ChatDto{" +
                "id=" + id +
                ", targetAccount='" + targetAccount + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", chatMessage='" + chatMessage + '\'' +
                ", timeStamp=" + timeStamp +
                ", isSelf=" + isSelf +
                ", isRead=" + isRead +
                ", msgId='" + msgId + '\'' +
                ", msgStatus=" + msgStatus +
                ", TIMMessage='" + TIMMessage + '\'' +
                ", msgType='" + msgType + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
