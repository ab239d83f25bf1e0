/*
 * Persisted summary row for one conversation in MessageDto_table, holding the latest message text,
 * its time, direction and status, an unread counter and the chat kind. Many columns share names
 * and types with ChatDto (targetAccount, userAccount, timeStamp, isSelf, msgStatus, TIMMessage,
 * msgType, groupId). lastChatMessage, noReadNum and ChatType exist only here. The class stores
 * whatever values it is given and checks none of them.
 */
package com.renvezo.serviceapp.im.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("MessageDto_table")
public class MessageDto implements Serializable {
    /**
     * Both argument constructors take ChatType as their first argument, and these two constants
     * are the values it is compared against.
     */
    public static final int CHAT_C2C = 100;
    public static final int CHAT_GROUP = 200;

    private static final long serialVersionUID = 1L;

    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    @Column("ChatType")
    private int ChatType;//100 C2C聊天 200 群聊
    @Column("targetAccount")
    @NotNull
    private String targetAccount;
    @Column("userAccount")
    @NotNull
    private String userAccount;
    @Column("lastChatMessage")
    @NotNull
    private String lastChatMessage;
    @Column("timeStamp")
    private long timeStamp;
    @Column("isSelf")
    private int isSelf;
    @Column("msgStatus")
    private int msgStatus;
    @Column("TIMMessage")
    private String TIMMessage;
    /**
     * The unread counter is stored exactly as set; nothing in this class increments or resets it,
     * so any update to a conversation must set it explicitly.
     */
    @Column("noReadNum")
    private int noReadNum;
    @Column("msgType")
    private String msgType;
    /**
     * Null unless the eleven-argument constructor or setGroupId supplies it.
     */
    @Column("groupId")
    private String groupId;

    public String getTargetAccount() {
        return targetAccount;
    }

    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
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

    public String getLastChatMessage() {
        return lastChatMessage;
    }

    public void setLastChatMessage(String lastChatMessage) {
        this.lastChatMessage = lastChatMessage;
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

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getChatType() {
        return ChatType;
    }

    public void setChatType(int chatType) {
        ChatType = chatType;
    }

    public MessageDto() {
    }

    /**
     * The argument order differs from ChatDto: ChatType comes first, there is no isRead or msgId,
     * and noReadNum comes before msgType. groupId stays null and id stays 0.
     */
    public MessageDto(int ChatType, String targetAccount, String userAccount, String lastChatMessage, long timeStamp, int isSelf, int msgStatus, String TIMMessage, int noReadNum, String msgType) {
        this.ChatType = ChatType;
        this.targetAccount = targetAccount;
        this.userAccount = userAccount;
        this.lastChatMessage = lastChatMessage;
        this.timeStamp = timeStamp;
        this.isSelf = isSelf;
        this.msgStatus = msgStatus;
        this.TIMMessage = TIMMessage;
        this.noReadNum = noReadNum;
        this.msgType = msgType;
    }

    /**
     * Same as the ten-argument form, plus groupId as the last argument.
     */
    public MessageDto(int ChatType, String targetAccount, String userAccount, String lastChatMessage, long timeStamp, int isSelf, int msgStatus, String TIMMessage, int noReadNum, String msgType, String groupId) {
        this.ChatType = ChatType;
        this.targetAccount = targetAccount;
        this.userAccount = userAccount;
        this.lastChatMessage = lastChatMessage;
        this.timeStamp = timeStamp;
        this.isSelf = isSelf;
        this.msgStatus = msgStatus;
        this.TIMMessage = TIMMessage;
        this.noReadNum = noReadNum;
        this.msgType = msgType;
        this.groupId = groupId;
    }

    /**
     * Includes id and lists ChatType last, after groupId.
     */
    @Override
    public String toString() {
        return "MessageDto{" +
                "id=" + id +
                ", targetAccount='" + targetAccount + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", lastChatMessage='" + lastChatMessage + '\'' +
                ", timeStamp=" + timeStamp +
                ", isSelf=" + isSelf +
                ", msgStatus=" + msgStatus +
                ", TIMMessage='" + TIMMessage + '\'' +
                ", noReadNum=" + noReadNum +
                ", msgType='" + msgType + '\'' +
                ", groupId='" + groupId + '\'' +
                ", ChatType=" + ChatType +
                '}';
    }
}
