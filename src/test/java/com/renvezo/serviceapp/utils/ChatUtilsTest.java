/*
 * Checks ChatUtils, the local chat store, with messages that travel through the IM SDK's
 * TIMManager: a test logs in as a sender and sends, then logs in as ME, and the listener
 * registered in setUp collects what arrives. The received messages go through ReceiveMsgFilter,
 * and unread counts, list rows and stored JSON are read back through ChatUtils and LiteDb queries.
 * The login, group and send helpers fail the test from their error callbacks and idle the main
 * looper so each step's callback has run before the next one.
 */
package com.renvezo.serviceapp.utils;

import android.os.Looper;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.im.model.AudioMsg;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.CustomMessage;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.im.model.ImMessage;
import com.renvezo.serviceapp.im.model.ImageMessage;
import com.renvezo.serviceapp.im.model.ImgMsg;
import com.renvezo.serviceapp.im.model.MessageDto;
import com.renvezo.serviceapp.im.model.MessageFactory;
import com.renvezo.serviceapp.im.model.TextMessage;
import com.renvezo.serviceapp.im.model.TextMsg;
import com.renvezo.serviceapp.im.model.VideoMessage;
import com.renvezo.serviceapp.im.model.VideoMsg;
import com.renvezo.serviceapp.im.model.VoiceMessage;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;
import com.tencent.TIMVideoElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the local chat store: unread counts per user, per group and in all; one message-list
 * row per conversation, newest first; send status; and how each received element type is stored.
 * Messages are received through the IM stand-in, as the app receives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatUtilsTest {

    /**
     * Account ids are strings for the IM calls; ME is parsed to an int when the local login is
     * saved.
     */
    private static final String ME = "1";
    private static final String PEER = "2";
    private static final String OTHER = "3";

    /**
     * Filled by the listener; receiveAs empties it before and after each login so batches do not
     * mix.
     */
    private final List<TIMMessage> mReceived = new ArrayList<>();
    /**
     * Set only in createGroup's success callback, which runs during its idle.
     */
    private String mGroupId;

    @Before
    public void setUp() {
        LiteDb.init(RuntimeEnvironment.getApplication());
        TIMManager.getInstance().init(RuntimeEnvironment.getApplication());
        TIMManager.getInstance().addMessageListener(msgs -> {
            mReceived.addAll(msgs);
            return false;
        });
        // Stores ME as the local app login.
        LoginInfo.saveLoginInfo(Integer.parseInt(ME), "me", "", "", 0, "", 0, "sig", "", "", "");
    }

    @Test
    public void unreadCountsRiseOnReceiveAndClearOnReadPerUserAndPerGroup() {
        // PEER sends two direct messages and one to the group, OTHER sends one; logging in as ME
        // then delivers all four.
        imLogin(PEER);
        createGroup();
        send(TIMConversationType.C2C, ME, new TextMessage("一", null));
        send(TIMConversationType.C2C, ME, new TextMessage("二", null));
        send(TIMConversationType.Group, mGroupId, new TextMessage("群", null));
        imLogin(OTHER);
        send(TIMConversationType.C2C, ME, new TextMessage("三", null));
        List<TIMMessage> msgs = receiveAs(ME);
        assertEquals(4, msgs.size());

        for (TIMMessage msg : msgs) {
            ChatUtils.ReceiveMsgFilter(msg, 2);
            // a second observer handing on the same message stores nothing more
            ChatUtils.ReceiveMsgFilter(msg, 2);
        }
        assertEquals(2, ChatUtils.getNoReadNum(ME, PEER));
        assertEquals(1, ChatUtils.getNoReadNum(ME, OTHER));
        assertEquals(1, ChatUtils.getNoReadGroupNum(ME, mGroupId));
        // The total is 2 from PEER, 1 from OTHER and 1 in the group.
        assertEquals(4, ChatUtils.getAllNoReadNum(ME));

        ChatUtils.setUserChatRecordReaded(ME, PEER);
        assertEquals(0, ChatUtils.getNoReadNum(ME, PEER));
        assertEquals(1, ChatUtils.getNoReadNum(ME, OTHER));
        assertEquals(1, ChatUtils.getNoReadGroupNum(ME, mGroupId));
        // Clearing PEER removes its 2, leaving 4 − 2 = 2.
        assertEquals(2, ChatUtils.getAllNoReadNum(ME));

        ChatUtils.setGroudChatRecordReaded(ME, mGroupId);
        assertEquals(0, ChatUtils.getNoReadGroupNum(ME, mGroupId));
        // Clearing the group leaves only OTHER's 1.
        assertEquals(1, ChatUtils.getAllNoReadNum(ME));

        // a message shown in its open chat window is stored as read
        imLogin(OTHER);
        send(TIMConversationType.C2C, ME, new TextMessage("四", null));
        TIMMessage inChat = receiveAs(ME).get(0);
        ChatUtils.ReceiveMsgFilter(inChat, 3);
        ChatUtils.ReceiveMsgFilter(inChat, 2);
        // OTHER's count stays at 1 from its earlier message: the copy filtered with 3 adds nothing
        // unread, and the second call adds no second row.
        assertEquals(1, ChatUtils.getNoReadNum(ME, OTHER));
    }

    @Test
    public void messageListKeepsOneRowPerConversationNewestFirst() {
        // Three conversations; group g1 is saved at 2500 and again at 4000, PEER at 1000 and 3000,
        // OTHER at 2000.
        ChatUtils.saveMessageRecord(PEER, ME, text("a"), 1, 0, 1000, "m1", "", "Text");
        ChatUtils.saveMessageRecord(OTHER, ME, text("b"), 1, 1, 2000, "m2", "", "Text");
        ChatUtils.saveGroupMessageRecord("g1", "", ME, text("c"), 1, 0, 2500, "m3", "", "Text");
        ChatUtils.saveMessageRecord(PEER, ME, text("d"), 1, 1, 3000, "m4", "", "Text");
        // an older message does not replace the conversation's last one
        ChatUtils.saveMessageRecord(OTHER, ME, text("old"), 1, 1, 1500, "m5", "", "Text");
        // The later group save replaces the group row's last message, so g1 sorts first at 4000.
        ChatUtils.saveGroupMessageRecord("g1", PEER, ME, text("e"), 1, 1, 4000, "m6", "", "Text");

        List<MessageDto> rows = LiteDb.getInstance().query(new QueryBuilder<>(MessageDto.class)
                .whereEquals("userAccount", ME).appendOrderDescBy("timeStamp"));
        assertEquals(3, rows.size());
        assertEquals("g1", rows.get(0).getGroupId());
        assertEquals("e", ChatUtils.getMsgcontent("Text", rows.get(0).getLastChatMessage()));
        assertEquals(PEER, rows.get(1).getTargetAccount());
        assertEquals("d", ChatUtils.getMsgcontent("Text", rows.get(1).getLastChatMessage()));
        assertEquals(OTHER, rows.get(2).getTargetAccount());
        assertEquals("b", ChatUtils.getMsgcontent("Text", rows.get(2).getLastChatMessage()));
    }

    @Test
    public void sendStatusChangesOnTheChatRowAndTheListRow() {
        ChatUtils.SaveOrUpdateChatMsgToDB(PEER, ME, text("hi"), ChatDto.sending, 0, 1000, 1, "t1", "", "Text");
        // The same message id t1 gets a chat row and a list row, so one status change must reach
        // both.
        ChatUtils.saveMessageRecord(PEER, ME, text("hi"), ChatDto.sending, 0, 1000, "t1", "", "Text");
        AudioMsg audio = new AudioMsg();
        audio.setType("Audio");
        audio.setDuration(3);
        String audioJson = JsonUtils.toJson(audio);
        // A group audio message with a duration of 3 is stored as sending.
        ChatUtils.SaveOrUpdateChatMsgToDB("g1", "", ME, audioJson, ChatDto.sending, 0, 2000, 1, "a1", "", "Audio");

        ChatUtils.changeSendStatus(ChatDto.no_succeed, "t1", null);
        assertEquals(ChatDto.no_succeed, chatRow("t1").getMsgStatus());
        assertEquals(ChatDto.no_succeed, LiteDb.getInstance().query(MessageDto.class).get(0).getMsgStatus());

        TIMSoundElem sent = new TIMSoundElem();
        sent.setPath("/sdcard/voice.amr");
        // A successful send passes the sent sound element, whose path is written into the stored
        // audio JSON while the duration of 3 is kept.
        ChatUtils.changeSendStatus(ChatDto.succeed, "a1", sent);
        ChatDto row = chatRow("a1");
        assertEquals(ChatDto.succeed, row.getMsgStatus());
        AudioMsg stored = JsonUtils.fromJson(row.getChatMessage(), AudioMsg.class);
        assertEquals("/sdcard/voice.amr", stored.getElem().getPath());
        assertEquals(3, stored.getDuration());
    }

    @Test
    public void eachReceivedElementTypeIsWrappedAndStoredByItsType() {
        TIMSoundElem sound = new TIMSoundElem();
        sound.setPath("/sdcard/a.amr");
        sound.setDuration(7);
        TIMVideoElem video = new TIMVideoElem();
        video.setVideoPath("/sdcard/v.mp4");
        // The custom element's data is plain text, not JSON, so this message gets no stored row.
        TIMMessage foreign = new TIMMessage();
        TIMCustomElem notJson = new TIMCustomElem();
        notJson.setData("hello".getBytes(StandardCharsets.UTF_8));
        foreign.addElement(notJson);

        imLogin(PEER);
        send(TIMConversationType.C2C, ME, new TextMessage("你好", null));
        send(TIMConversationType.C2C, ME, new ImageMessage("/sdcard/p.jpg", true, ""));
        send(TIMConversationType.C2C, ME, new VoiceMessage(sound, ""));
        send(TIMConversationType.C2C, ME, new VideoMessage(video));
        send(TIMConversationType.C2C, ME, new CustomMessage("打赏了5猪币"));
        send(TIMConversationType.C2C, ME, foreign);
        List<TIMMessage> msgs = receiveAs(ME);
        assertEquals(6, msgs.size());

        assertTrue(MessageFactory.getMessage(msgs.get(0)) instanceof TextMessage);
        assertEquals("你好", MessageFactory.getMessage(msgs.get(0)).getSummary());
        assertTrue(MessageFactory.getMessage(msgs.get(1)) instanceof ImageMessage);
        assertTrue(MessageFactory.getMessage(msgs.get(2)) instanceof VoiceMessage);
        assertTrue(MessageFactory.getMessage(msgs.get(3)) instanceof VideoMessage);
        ImMessage custom = MessageFactory.getMessage(msgs.get(4));
        assertTrue(custom instanceof CustomMessage);
        assertEquals("打赏了5猪币", custom.getSummary());

        ChatDto text = ChatUtils.ReceiveMsgFilter(msgs.get(0), 2);
        assertEquals("Text", text.getMsgType());
        assertEquals(PEER, text.getTargetAccount());
        assertEquals(ChatDto.r_type, text.getIsSelf());
        assertEquals("你好", JsonUtils.fromJson(text.getChatMessage(), TextMsg.class).getText());

        ChatDto image = ChatUtils.ReceiveMsgFilter(msgs.get(1), 2);
        assertEquals("Image", image.getMsgType());
        ImgMsg imgMsg = JsonUtils.fromJson(image.getChatMessage(), ImgMsg.class);
        assertEquals("/sdcard/p.jpg", imgMsg.getElem().getPath());
        assertEquals("file:///sdcard/p.jpg", imgMsg.getElem().getImageList().get(0).getUrl());

        ChatDto voice = ChatUtils.ReceiveMsgFilter(msgs.get(2), 2);
        assertEquals("Audio", voice.getMsgType());
        AudioMsg audioMsg = JsonUtils.fromJson(voice.getChatMessage(), AudioMsg.class);
        assertEquals(7, audioMsg.getDuration());
        // A received voice message starts unheard; changeAudioListened rewrites the stored JSON
        // with isRead 1.
        assertEquals(0, audioMsg.getIsRead());
        ChatUtils.changeAudioListened(voice.getMsgId());
        assertEquals(1, JsonUtils.fromJson(chatRow(voice.getMsgId()).getChatMessage(), AudioMsg.class).getIsRead());

        ChatDto vid = ChatUtils.ReceiveMsgFilter(msgs.get(3), 2);
        assertEquals("Video", vid.getMsgType());
        VideoMsg videoMsg = JsonUtils.fromJson(vid.getChatMessage(), VideoMsg.class);
        // A non-empty uuid shows the video element was given an id when stored.
        assertTrue(videoMsg.getElem().getVideoInfo().getUuid().length() > 0);

        ChatDto hint = ChatUtils.ReceiveMsgFilter(msgs.get(4), 2);
        // A CustomMessage is stored under the Hint type with its text.
        assertEquals("Hint", hint.getMsgType());
        assertEquals("打赏了5猪币", JsonUtils.fromJson(hint.getChatMessage(), HintMsg.class).getText());

        assertNull(ChatUtils.ReceiveMsgFilter(msgs.get(5), 2));
        // Five stored rows count unread; the sixth, rejected message adds none.
        assertEquals(5, ChatUtils.getNoReadNum(ME, PEER));
    }

    private void imLogin(String id) {
        TIMUser user = new TIMUser();
        user.setIdentifier(id);
        TIMManager.getInstance().login(0, user, "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // The callback runs during idle on the test thread, so the error fails the test at
                // once.
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        // Idled so the login callback, and any message delivery it triggers, has run before the
        // next step.
        idle();
    }

    private void createGroup() {
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        TIMGroupMemberInfo member = new TIMGroupMemberInfo();
        member.setUser(ME);
        members.add(member);
        // CreateGroupParam is an inner class, so it is built from the group manager instance.
        TIMGroupManager.CreateGroupParam param = TIMGroupManager.getInstance().new CreateGroupParam();
        param.setGroupName("讨论组");
        param.setGroupType("Private");
        param.setMembers(members);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(String groupId) {
                mGroupId = groupId;
            }
        });
        idle();
    }

    private void send(TIMConversationType type, String peer, ImMessage msg) {
        send(type, peer, msg.getMessage());
    }

    private void send(TIMConversationType type, String peer, TIMMessage msg) {
        TIMManager.getInstance().getConversation(type, peer).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
        idle();
    }

    private List<TIMMessage> receiveAs(String id) {
        mReceived.clear();
        imLogin(id);
        // Copied before clearing, since mReceived is emptied again for the next receive.
        List<TIMMessage> msgs = new ArrayList<>(mReceived);
        mReceived.clear();
        return msgs;
    }

    private static ChatDto chatRow(String msgId) {
        // Throws when no row has the id, which fails the test.
        return LiteDb.getInstance().query(new QueryBuilder<>(ChatDto.class).whereEquals("msgId", msgId)).get(0);
    }

    private static String text(String s) {
        // Builds a text message in the JSON form the store saves it in.
        return JsonUtils.toJson(new TextMsg("Text", s));
    }

    private static void idle() {
        // Runs every task queued on the main looper, where the IM callbacks land.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
