/*
 * Keeps the local chat database in step with messages. ReceiveMsgFilter turns an incoming message
 * into JSON content, writes one chat row keyed by msgId and owner, then updates the single
 * conversation row for that contact or group; that row's unread count is recounted from unread
 * chat rows. Other methods read and reset those counts, update send and listened states, merge
 * user and group information, and delete a group's rows. Single chats and groups are told apart by
 * groupId: the C2C filter treats null and empty alike, and findRecord also checks the chat type
 * for single chats.
 */
package com.renvezo.serviceapp.utils;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.im.model.AudioMsg;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.CustomMessage;
import com.renvezo.serviceapp.im.model.GroupDto;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.im.model.ImgMsg;
import com.renvezo.serviceapp.im.model.MessageDto;
import com.renvezo.serviceapp.im.model.MessageType;
import com.renvezo.serviceapp.im.model.TextMsg;
import com.renvezo.serviceapp.im.model.VideoMsg;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;
import com.tencent.TIMVideoElem;

import java.util.List;

/**
 * 本地聊天存储（LiteOrm）：聊天记录 ChatDto、会话列表 MessageDto（每个会话一行）、
 * 用户信息 UserInfo、群信息 GroupInfoDto 与群列表 GroupDto。
 * 单聊记录 groupId 为空；群聊记录 groupId 为群 id，targetAccount 为发送者（自己发的为 ""）。
 */
public class ChatUtils {

    /**
     * ReceiveMsgFilter 的来源：3 为当前打开的聊天窗口收到（存为已读），其余（2：会话列表、通知）存为未读
     */
    private static final int FROM_CHAT = 3;

    /**
     * Matches single-chat rows whether groupId was stored as null or as an empty string.
     */
    private static final String C2C_WHERE = "userAccount=? AND targetAccount=? AND (groupId IS NULL OR groupId='')";
    /**
     * Shared by chat rows, conversation rows and group info rows, all of which carry userAccount
     * and groupId columns.
     */
    private static final String GROUP_WHERE = "userAccount=? AND groupId=?";

    private ChatUtils() {
    }

    /**
     * 收到的消息转为本地聊天记录：按元素类型（自定义消息按其 JSON 的 type）生成 chatMessage，
     * 存入聊天记录并更新会话列表。同一条消息（msgId）只存一次，再次传入时返回已存的记录
     * （来自聊天窗口时将其标为已读）。无法识别的消息返回 null。
     */
    @SuppressWarnings("unchecked")
    public static <T> T ReceiveMsgFilter(TIMMessage msg, int from) {
        if (msg == null || msg.getConversation() == null) {
            return null;
        }
        // Only the first element is read, so any further elements of the message are not stored.
        TIMElem elem = msg.getElement(0);
        if (elem == null || elem.getType() == null) {
            return null;
        }
        boolean self = msg.isSelf();
        String msgType;
        String chatMessage;
        switch (elem.getType()) {
            case Text:
                msgType = MessageType.Text;
                chatMessage = JsonUtils.toJson(new TextMsg(MessageType.Text, ((TIMTextElem) elem).getText()));
                break;
            case Image:
                ImgMsg imgMsg = new ImgMsg();
                imgMsg.setType(MessageType.Img);
                imgMsg.setFilePath(((TIMImageElem) elem).getPath());
                imgMsg.setElem((TIMImageElem) elem);
                msgType = MessageType.Img;
                chatMessage = JsonUtils.toJson(imgMsg);
                break;
            case Sound:
                TIMSoundElem soundElem = (TIMSoundElem) elem;
                AudioMsg audioMsg = new AudioMsg();
                audioMsg.setType(MessageType.Audio);
                audioMsg.setDuration((int) soundElem.getDuration());
                audioMsg.setFilepath(soundElem.getPath());
                // Own voice messages start as listened (1) and received ones as not listened (0);
                // changeAudioListened later sets 1.
                audioMsg.setIsRead(self ? 1 : 0);
                audioMsg.setElem(soundElem);
                msgType = MessageType.Audio;
                chatMessage = JsonUtils.toJson(audioMsg);
                break;
            case Video:
                VideoMsg videoMsg = new VideoMsg();
                videoMsg.setType(MessageType.Video);
                videoMsg.setElem((TIMVideoElem) elem);
                msgType = MessageType.Video;
                chatMessage = JsonUtils.toJson(videoMsg);
                break;
            case Custom:
                // 自定义消息的内容是文本或提示消息的 JSON
                chatMessage = new CustomMessage(msg).getData();
                msgType = getMsgType(chatMessage);
                // Custom content whose type is neither Text nor Hint is dropped with null,
                // including content getMsgType cannot parse, which gives a null type.
                if (!MessageType.Text.equals(msgType) && !MessageType.Hint.equals(msgType)) {
                    return null;
                }
                break;
            default:
                return null;
        }

        // The current login id, as a string, is the owner key of every row this call reads or
        // writes.
        String userAccount = LoginInfo.getInstance().getId() + "";
        // Own messages and those that arrive while the chat window is open are stored read. For
        // example, a received message with from 2 is stored unread and raises the unread count.
        int isRead = self || from == FROM_CHAT ? ChatDto.readed_status : ChatDto.no_read_status;
        ChatDto old = findChat(msg.getMsgId(), userAccount);
        // A msgId seen before is not stored again; the old row is returned instead. Its read state
        // can only go from unread to read, never back, and the conversation's unread count is
        // recounted after that change.
        if (old != null) {
            if (isRead == ChatDto.readed_status && old.getIsRead() == ChatDto.no_read_status) {
                old.setIsRead(ChatDto.readed_status);
                LiteDb.getInstance().save(old);
                updateRecordNoReadNum(old);
            }
            return (T) old;
        }

        boolean group = msg.getConversation().getType() == TIMConversationType.Group;
        String peer = msg.getConversation().getPeer();
        // In a group the conversation peer is the group id, so the sender becomes targetAccount;
        // in a single chat the peer is the other person.
        String target = group ? msg.getSender() : peer;
        if (target == null) {
            target = "";
        }
        int isSelf = self ? ChatDto.s_type : ChatDto.r_type;
        // The message time is treated as seconds and stored in milliseconds, e.g. 12 becomes
        // 12000. A zero or negative time falls back to the current clock.
        long timeStamp = msg.timestamp() > 0 ? msg.timestamp() * 1000 : System.currentTimeMillis();
        // The whole message is also kept as JSON in the row.
        String body = JsonUtils.toJson(msg);
        ChatDto dto;
        // The chat row is written before the conversation row because saveRecord counts unread
        // chat rows, and this new row must be part of that count.
        if (group) {
            dto = SaveOrUpdateChatMsgToDB(peer, target, userAccount, chatMessage, ChatDto.succeed, isSelf,
                    timeStamp, isRead, msg.getMsgId(), body, msgType);
            saveGroupMessageRecord(peer, target, userAccount, chatMessage, ChatDto.succeed, isSelf,
                    timeStamp, msg.getMsgId(), body, msgType);
        } else {
            dto = SaveOrUpdateChatMsgToDB(target, userAccount, chatMessage, ChatDto.succeed, isSelf,
                    timeStamp, isRead, msg.getMsgId(), body, msgType);
            saveMessageRecord(target, userAccount, chatMessage, ChatDto.succeed, isSelf,
                    timeStamp, msg.getMsgId(), body, msgType);
        }
        return (T) dto;
    }

    /**
     * 保存或更新（按 msgId）一条单聊记录
     */
    public static ChatDto SaveOrUpdateChatMsgToDB(String targetAccount, String userAccount, String chatMessage,
                                                  int msgStatus, int isSelf, long timeStamp, int isRead,
                                                  String msgId, String TIMMessage, String msgType) {
        return SaveOrUpdateChatMsgToDB(null, targetAccount, userAccount, chatMessage, msgStatus, isSelf,
                timeStamp, isRead, msgId, TIMMessage, msgType);
    }

    /**
     * 保存或更新（按 msgId）一条聊天记录，groupId 为空即单聊
     */
    public static ChatDto SaveOrUpdateChatMsgToDB(String groupId, String targetAccount, String userAccount,
                                                  String chatMessage, int msgStatus, int isSelf, long timeStamp,
                                                  int isRead, String msgId, String TIMMessage, String msgType) {
        // A new object is built on each call. Copying the id of a row with the same msgId and
        // owner makes save overwrite that row, so repeating a msgId never adds a second one.
        ChatDto dto = new ChatDto(targetAccount, userAccount, chatMessage, timeStamp, isSelf, isRead, msgId,
                msgStatus, TIMMessage, msgType, groupId);
        ChatDto old = findChat(msgId, userAccount);
        if (old != null) {
            dto.setId(old.getId());
        }
        LiteDb.getInstance().save(dto);
        return dto;
    }

    /**
     * 保存单聊会话（会话列表中每个会话一行，保留最新的一条消息）
     */
    public static void saveMessageRecord(String targetAccount, String userAccount, String chatMessage,
                                         int msgStatus, int isSelf, long timeStamp, String msgId,
                                         String TIMMessage, String msgType) {
        saveRecord(MessageDto.CHAT_C2C, null, targetAccount, userAccount, chatMessage, msgStatus, isSelf,
                timeStamp, TIMMessage, msgType);
    }

    /**
     * 保存群聊会话
     */
    public static void saveGroupMessageRecord(String groupId, String targetAccount, String userAccount,
                                              String chatMessage, int msgStatus, int isSelf, long timeStamp,
                                              String msgId, String TIMMessage, String msgType) {
        saveRecord(MessageDto.CHAT_GROUP, groupId, targetAccount, userAccount, chatMessage, msgStatus, isSelf,
                timeStamp, TIMMessage, msgType);
    }

    private static void saveRecord(int chatType, String groupId, String targetAccount, String userAccount,
                                   String chatMessage, int msgStatus, int isSelf, long timeStamp,
                                   String TIMMessage, String msgType) {
        MessageDto old = findRecord(userAccount, targetAccount, groupId);
        MessageDto dto = new MessageDto(chatType, targetAccount, userAccount, chatMessage, timeStamp, isSelf,
                msgStatus, TIMMessage, 0, msgType, groupId);
        // When a conversation row exists, the newer message wins. For example, a stored last
        // message at 2000 ms with an incoming one at 1500 ms keeps the stored row; incoming at
        // 2000 or 2500 ms replaces it under the same id.
        if (old != null) {
            // 比会话中最后一条更早的消息不替换它
            if (old.getTimeStamp() > timeStamp) {
                dto = old;
            } else {
                dto.setId(old.getId());
            }
        }
        // The unread count is recounted even when the older row is kept, so a late unread message
        // still raises the conversation's count.
        dto.setNoReadNum(TextUtils.isEmpty(groupId) ? getNoReadNum(userAccount, targetAccount)
                : getNoReadGroupNum(userAccount, groupId));
        LiteDb.getInstance().save(dto);
    }

    /**
     * 与某人的单聊未读数
     */
    public static int getNoReadNum(String userAccount, String targetAccount) {
        // Counts rows instead of reading a stored number, so the result follows every change to
        // isRead.
        return (int) LiteDb.getInstance().queryCount(new QueryBuilder<>(ChatDto.class)
                .where(C2C_WHERE + " AND isRead=?", userAccount, targetAccount, ChatDto.no_read_status));
    }

    /**
     * 某群的未读数
     */
    public static int getNoReadGroupNum(String userAccount, String groupId) {
        return (int) LiteDb.getInstance().queryCount(new QueryBuilder<>(ChatDto.class)
                .where(GROUP_WHERE + " AND isRead=?", userAccount, groupId, ChatDto.no_read_status));
    }

    /**
     * 全部未读数（单聊和群聊）
     */
    public static int getAllNoReadNum(String userAccount) {
        // There is no groupId filter, so unread single-chat and group rows are counted together.
        return (int) LiteDb.getInstance().queryCount(new QueryBuilder<>(ChatDto.class)
                .where("userAccount=? AND isRead=?", userAccount, ChatDto.no_read_status));
    }

    /**
     * 与某人的单聊全部标为已读
     */
    public static void setUserChatRecordReaded(String userAccount, String targetAccount) {
        setReaded(null, targetAccount, userAccount, new QueryBuilder<>(ChatDto.class)
                .where(C2C_WHERE + " AND isRead=?", userAccount, targetAccount, ChatDto.no_read_status));
    }

    /**
     * 某群的聊天全部标为已读
     */
    public static void setGroudChatRecordReaded(String userAccount, String groupId) {
        setReaded(groupId, null, userAccount, new QueryBuilder<>(ChatDto.class)
                .where(GROUP_WHERE + " AND isRead=?", userAccount, groupId, ChatDto.no_read_status));
    }

    private static void setReaded(String groupId, String targetAccount, String userAccount,
                                  QueryBuilder<ChatDto> unread) {
        // Loads only the unread rows of this chat, flips each to read and saves them in one batch,
        // then sets the conversation count to 0 to match. For a single chat groupId is null, so
        // findRecord searches by targetAccount; for a group only groupId is used.
        List<ChatDto> list = LiteDb.getInstance().query(unread);
        for (ChatDto dto : list) {
            dto.setIsRead(ChatDto.readed_status);
        }
        LiteDb.getInstance().save(list);
        MessageDto record = findRecord(userAccount, targetAccount, groupId);
        if (record != null) {
            record.setNoReadNum(0);
            LiteDb.getInstance().save(record);
        }
    }

    /**
     * 修改消息的发送状态（1 成功 0 失败 2 发送中）；语音消息发送成功时换上服务端返回的语音元素
     */
    public static void changeSendStatus(int msgStatus, String msgId, TIMSoundElem soundElem) {
        // Every row with this msgId is updated, whatever its owner.
        List<ChatDto> list = LiteDb.getInstance().query(new QueryBuilder<>(ChatDto.class).whereEquals("msgId", msgId));
        for (ChatDto dto : list) {
            dto.setMsgStatus(msgStatus);
            // The voice element is swapped only when a new one is passed and the stored content
            // has type Audio; other content keeps its JSON.
            if (soundElem != null && MessageType.Audio.equals(getMsgType(dto.getChatMessage()))) {
                AudioMsg audioMsg = JsonUtils.fromJson(dto.getChatMessage(), AudioMsg.class);
                audioMsg.setElem(soundElem);
                dto.setChatMessage(JsonUtils.toJson(audioMsg));
            }
            LiteDb.getInstance().save(dto);
            // 会话列表中的最后一条就是这条消息时同步它的状态
            MessageDto record = findRecord(dto.getUserAccount(), dto.getTargetAccount(), dto.getGroupId());
            // A matching timestamp is taken to mean this message is the conversation's last one.
            // The chat row is saved first, so the record copies the updated content.
            if (record != null && record.getTimeStamp() == dto.getTimeStamp()) {
                record.setMsgStatus(msgStatus);
                record.setLastChatMessage(dto.getChatMessage());
                LiteDb.getInstance().save(record);
            }
        }
    }

    /**
     * 语音消息标为已听
     */
    public static void changeAudioListened(String msgId) {
        List<ChatDto> list = LiteDb.getInstance().query(new QueryBuilder<>(ChatDto.class).whereEquals("msgId", msgId));
        for (ChatDto dto : list) {
            // Rows with this msgId that are not audio are left as they are.
            if (MessageType.Audio.equals(getMsgType(dto.getChatMessage()))) {
                AudioMsg audioMsg = JsonUtils.fromJson(dto.getChatMessage(), AudioMsg.class);
                audioMsg.setIsRead(1);
                dto.setChatMessage(JsonUtils.toJson(audioMsg));
                LiteDb.getInstance().save(dto);
            }
        }
    }

    /**
     * 消息内容 JSON 中的 type（Text、Image、Audio、Video、Hint），没有时为 null
     */
    public static String getMsgType(String chatMessage) {
        JsonObject json;
        try {
            json = JsonUtils.fromJson(chatMessage, JsonObject.class);
        } catch (JsonParseException e) {
            // 不是 JSON 对象的内容（如外来的自定义消息）没有类型
            return null;
        }
        JsonElement type = json == null ? null : json.get("type");
        // A missing "type", a null parse result or a non-primitive value such as an object, array
        // or JSON null gives null; e.g. {"type":"Text"} gives "Text".
        return type == null || !type.isJsonPrimitive() ? null : type.getAsString();
    }

    /**
     * 会话列表中显示的最后一条消息内容
     */
    public static String getMsgcontent(String msgType, String chatMessage) {
        String content = null;
        // Text and Hint show their own text, media types show a fixed label, and any other or null
        // type ends as "".
        if (MessageType.Text.equals(msgType)) {
            TextMsg textMsg = JsonUtils.fromJson(chatMessage, TextMsg.class);
            content = textMsg == null ? null : textMsg.getText();
        } else if (MessageType.Hint.equals(msgType)) {
            HintMsg hintMsg = JsonUtils.fromJson(chatMessage, HintMsg.class);
            content = hintMsg == null ? null : hintMsg.getText();
        } else if (MessageType.Img.equals(msgType)) {
            content = "[图片]";
        } else if (MessageType.Audio.equals(msgType)) {
            content = "[语音]";
        } else if (MessageType.Video.equals(msgType)) {
            content = "[视频]";
        }
        return content == null ? "" : content;
    }

    public static UserInfo getUserInfoFromDb(int id) {
        return LiteDb.getInstance().queryById(id, UserInfo.class);
    }

    /**
     * 保存用户信息；已有时只用新信息中有值的项更新
     */
    public static void saveOrUpdateUserInfo(UserInfo userInfo) {
        UserInfo old = getUserInfoFromDb(userInfo.getId());
        // Fields absent from the new object keep their stored values. Empty strings, a null work
        // year and zeros count as absent, so a real zero never overwrites: stored praiseNum 5 with
        // incoming 0 stays 5.
        if (old != null) {
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                old.setNickname(userInfo.getNickname());
            }
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                old.setAvatar(userInfo.getAvatar());
            }
            if (!TextUtils.isEmpty(userInfo.getCompany())) {
                old.setCompany(userInfo.getCompany());
            }
            if (userInfo.getWorkYear() != null) {
                old.setWorkYear(userInfo.getWorkYear());
            }
            if (userInfo.getPraiseNum() != 0) {
                old.setPraiseNum(userInfo.getPraiseNum());
            }
            if (userInfo.getPigCoinsNum() != 0) {
                old.setPigCoinsNum(userInfo.getPigCoinsNum());
            }
            if (userInfo.getTag() != 0) {
                old.setTag(userInfo.getTag());
            }
            // The merged stored row is saved in place of the incoming object.
            userInfo = old;
        }
        LiteDb.getInstance().save(userInfo);
    }

    public static GroupInfoDto getGroupInfo(String groupId, String userAccount) {
        List<GroupInfoDto> list = LiteDb.getInstance().query(new QueryBuilder<>(GroupInfoDto.class)
                .where(GROUP_WHERE, userAccount, groupId));
        // If several rows share the group and owner, only the first is used.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<GroupInfoDto> getGroupInfoList(String userAccount) {
        return LiteDb.getInstance().query(new QueryBuilder<>(GroupInfoDto.class).whereEquals("userAccount", userAccount));
    }

    /**
     * 保存或更新（按群 id 和用户）群信息；新信息不带成员时保留已存的成员
     */
    public static void saveupdateGroupInfo(GroupInfoDto dto) {
        GroupInfoDto old = getGroupInfo(dto.getGroupId(), dto.getUserAccount());
        if (old != null) {
            // Reusing the stored id makes save update that row. A member list missing from the new
            // object is copied over so it is not lost.
            dto.setId(old.getId());
            if (dto.getTIMGroupMemberInfo() == null) {
                dto.setTIMGroupMemberInfo(old.getTIMGroupMemberInfo());
            }
        }
        LiteDb.getInstance().save(dto);
    }

    /**
     * 保存群成员（TIMGroupMemberInfo 列表的 JSON）
     */
    public static void saveupdateGroupUserInfo(String groupId, String userAccount, String members) {
        GroupInfoDto dto = getGroupInfo(groupId, userAccount);
        if (dto == null) {
            // With no stored row, a new one is created that holds only owner, group id and
            // members, with the other fields null or 0.
            dto = new GroupInfoDto(null, userAccount, groupId, null, null, null, 0, members);
        } else {
            dto.setTIMGroupMemberInfo(members);
        }
        LiteDb.getInstance().save(dto);
    }

    /**
     * 修改本地的群名称
     */
    public static void modifyGroupName(String groupId, String groupName) {
        // Renames the group in every owner's rows, not only the current user's.
        List<GroupInfoDto> list = LiteDb.getInstance().query(new QueryBuilder<>(GroupInfoDto.class)
                .whereEquals("groupId", groupId));
        for (GroupInfoDto dto : list) {
            dto.setGroupName(groupName);
        }
        LiteDb.getInstance().save(list);
    }

    /**
     * 保存当前用户所在的群列表（TIMGroupBaseInfo 列表的 JSON）
     */
    public static void saveGroupList(long userId, String groupList) {
        LiteDb.getInstance().save(new GroupDto(userId, groupList));
    }

    /**
     * 退出群后删除该群的聊天记录、会话和群信息
     */
    public static void DeleteGroupChatRecord(String groupId, String userAccount) {
        // All three tables use the same owner-and-group filter; single chats with members of the
        // group are untouched.
        LiteDb.getInstance().delete(WhereBuilder.create(ChatDto.class).where(GROUP_WHERE, userAccount, groupId));
        LiteDb.getInstance().delete(WhereBuilder.create(MessageDto.class).where(GROUP_WHERE, userAccount, groupId));
        LiteDb.getInstance().delete(WhereBuilder.create(GroupInfoDto.class).where(GROUP_WHERE, userAccount, groupId));
    }

    private static ChatDto findChat(String msgId, String userAccount) {
        // Looks up a msgId per owner, so the same message stored under two accounts remains two
        // rows.
        List<ChatDto> list = LiteDb.getInstance().query(new QueryBuilder<>(ChatDto.class)
                .where("msgId=? AND userAccount=?", msgId, userAccount));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 会话列表中的一行：groupId 为空时按对方账号找单聊会话，否则按群 id
     */
    private static MessageDto findRecord(String userAccount, String targetAccount, String groupId) {
        QueryBuilder<MessageDto> qb = new QueryBuilder<>(MessageDto.class);
        if (TextUtils.isEmpty(groupId)) {
            // The ChatType check stops a group conversation that holds this targetAccount from
            // being taken as the single chat.
            qb.where("userAccount=? AND targetAccount=? AND ChatType=?", userAccount, targetAccount, MessageDto.CHAT_C2C);
        } else {
            qb.where(GROUP_WHERE, userAccount, groupId);
        }
        List<MessageDto> list = LiteDb.getInstance().query(qb);
        return list.isEmpty() ? null : list.get(0);
    }

    private static void updateRecordNoReadNum(ChatDto dto) {
        MessageDto record = findRecord(dto.getUserAccount(), dto.getTargetAccount(), dto.getGroupId());
        if (record != null) {
            // Recounts instead of decrementing, so the stored count cannot drift from the chat
            // rows.
            record.setNoReadNum(TextUtils.isEmpty(dto.getGroupId())
                    ? getNoReadNum(dto.getUserAccount(), dto.getTargetAccount())
                    : getNoReadGroupNum(dto.getUserAccount(), dto.getGroupId()));
            LiteDb.getInstance().save(record);
        }
    }
}
