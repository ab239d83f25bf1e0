/*
 * Exercises the group chat screens for a group that ZHANG owns with LI and WANG as members.
 * Messages, renames, invites and quits are made as other users through AppRun's IM helpers.
 * Assertions then check three places: the open activities, the IM service's view of the group, and
 * the chat records stored in LiteDb for ZHANG. setUp creates the group, resumes the index as ZHANG
 * and waits until the app has stored the group's info, since every test reads it or opens screens
 * that do. groupChat() and settings() open the chat or its settings screen directly. stored() and
 * lastStored() read the notice records that the rename, invite and quit tests check.
 */
package com.renvezo.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.home.GroupChatActivity;
import com.renvezo.serviceapp.ui.home.GroupPersonnelActivity;
import com.renvezo.serviceapp.ui.home.GroupSettingActivity;
import com.renvezo.serviceapp.ui.home.ModifyGroupNameActivity;
import com.renvezo.serviceapp.ui.personnel.SelectPersonnelActivity;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.LiteDb;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvezo.serviceapp.AppRun.LI;
import static com.renvezo.serviceapp.AppRun.LIU;
import static com.renvezo.serviceapp.AppRun.WANG;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static com.renvezo.serviceapp.AppRun.forResult;
import static com.renvezo.serviceapp.AppRun.groupName;
import static com.renvezo.serviceapp.AppRun.groupOf;
import static com.renvezo.serviceapp.AppRun.holdToTalk;
import static com.renvezo.serviceapp.AppRun.last;
import static com.renvezo.serviceapp.AppRun.members;
import static com.renvezo.serviceapp.AppRun.rows;
import static com.renvezo.serviceapp.AppRun.shows;
import static com.renvezo.serviceapp.AppRun.text;
import static com.renvezo.serviceapp.AppRun.textOf;
import static com.renvezo.serviceapp.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group chat jobs from their start, signed in as 张伟 (1001), owner of the group 防疫小组 with
 * 李娜 and 王强 on the IM service; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupChatJobsTest {

    /**
     * Created fresh in setUp and closed in tearDown, so no test sees another test's app state.
     */
    private AppRun app;
    /**
     * The index activity from the resume. quit() checks that the app returns to this same
     * instance.
     */
    private Activity index;
    /**
     * The id that the IM service gave the group. It is used as the GroupId extra, the conversation
     * peer and the key in stored records.
     */
    private String group;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The first user given is the owner; memberRightsAndEmptyInputs makes LI the owner of its
        // own group the same way.
        group = groupOf("防疫小组", ZHANG, LI, WANG);
        index = app.resumeAs(ZHANG);
        // Opening the chat or settings relies on the group info already stored for ZHANG, so setup
        // waits for it.
        app.waitUntil(() -> ChatUtils.getGroupInfo(group, ZHANG) != null);
    }

    @After
    public void tearDown() {
        // Closes the AppRun created in setUp.
        app.close();
    }

    // ---- jobs ----

    /** The group's row opens its chat with the history; back marks it read. */
    @Test
    public void history_fromTheConversationList() throws Exception {
        // Two messages from two different members, so the conversation row must show the latest
        // one ("收到").
        AppRun.sendAs(LI, TIMConversationType.Group, group, text("明早消毒"));
        AppRun.sendAs(WANG, TIMConversationType.Group, group, text("收到"));
        click(index, R.id.main_ll_messages);
        app.waitUntil(() -> shows(index, "防疫小组") && shows(index, "收到"));
        AppRun.tap(((RecyclerView) index.findViewById(R.id.rv_messages)).getChildAt(0));
        Activity chat = app.next(GroupChatActivity.class);
        assertEquals("防疫小组", textOf(chat, R.id.base_title_tv));
        app.waitUntil(() -> shows(chat, "明早消毒") && shows(chat, "收到"));
        // The two messages stay unread while the chat is open. Only leaving through the back
        // button clears the count, as the next assertion shows.
        assertEquals(2, ChatUtils.getNoReadGroupNum(ZHANG, group));
        click(chat, R.id.base_back_layout);
        assertEquals(0, ChatUtils.getNoReadGroupNum(ZHANG, group));
    }

    /** A text goes to every other member. */
    @Test
    public void sendText_everyMemberReceivesIt() throws Exception {
        Activity chat = groupChat();
        type(chat, R.id.pig_chat_input_et, "下午三点开会");
        click(chat, R.id.pig_chat_send_tv);
        // The newest row reaching the succeed status means the IM send callback has run. Only then
        // are the inboxes read.
        app.waitUntil(() -> last(chat).getMsgStatus() == ChatDto.succeed);
        assertTrue(shows(chat, "下午三点开会"));
        for (String member : new String[]{LI, WANG}) {
            List<TIMMessage> got = AppRun.inboxOf(member);
            // Each of the other members receives exactly one message, addressed to the group's
            // conversation, with the typed text as its first element.
            assertEquals(1, got.size());
            assertEquals(group, got.get(0).getConversation().getPeer());
            assertEquals("下午三点开会", ((TIMTextElem) got.get(0).getElement(0)).getText());
        }
    }

    /** Photos picked in the gallery (camera offered) are sent to the group. */
    @Test
    public void photos_sentToTheGroup() throws Exception {
        Activity chat = groupChat();
        click(chat, R.id.pig_chat_pic_ll);
        ShadowActivity.IntentForResult pick = forResult(chat);
        // The gallery picker is opened with show_camera set, so the camera is offered alongside
        // the gallery.
        assertTrue(pick.intent.getBooleanExtra("show_camera", false));
        // Answers the picker the way the image selector does, with a select_result list holding
        // one photo path.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(app.photo("pen.jpg")))));
        app.waitUntil(() -> last(chat).getMsgStatus() == ChatDto.succeed);
        assertEquals("Image", last(chat).getMsgType());
        assertEquals(TIMElemType.Image, AppRun.inboxOf(WANG).get(0).getElement(0).getType());
    }

    /** A voice message is uploaded and sent to the group. */
    @Test
    public void voice_uploadedAndSentToTheGroup() throws Exception {
        Activity chat = groupChat();
        click(chat, R.id.pig_chat_mic_ll);
        // holdToTalk records and releases a voice message.
        holdToTalk(chat);
        // Waits for a single chat row and for the server's files table to hold a first entry
        // carrying a timUUID field.
        app.waitUntil(() -> rows(chat).size() == 1 && !app.table("files").isEmpty()
                && app.table("files").get(0).has("timUUID"));
        assertEquals("Audio", last(chat).getMsgType());
        // The IM message that LI receives has a sound element as its first element.
        assertEquals(TIMElemType.Sound, AppRun.inboxOf(LI).get(0).getElement(0).getType());
    }

    /** The settings show the name and the members; the owner may remove members. */
    @Test
    public void settingsShowNameAndMembers() throws Exception {
        Activity setting = settings();
        assertEquals("防疫小组", textOf(setting, R.id.tv_name));
        // The remove option is shown because ZHANG owns this group; memberRightsAndEmptyInputs
        // checks that a non-owner does not see it.
        assertTrue(setting.findViewById(R.id.tv_delect).isShown());
        RecyclerView grid = setting.findViewById(R.id.rv);
        // Four grid cells: the three members plus the 添加 (add) cell, which invite() taps as child
        // 3.
        app.waitUntil(() -> grid.getChildCount() == 4 && shows(setting, "李娜") && shows(setting, "王强"));
        assertTrue(shows(setting, "张伟") && shows(setting, "添加"));
    }

    /** The group is renamed on the IM service, here and in the chat's notice. */
    @Test
    public void rename() throws Exception {
        Activity setting = settings();
        click(setting, R.id.tv_name);
        Activity modify = app.next(ModifyGroupNameActivity.class);
        // The rename screen's title is the current group name.
        assertEquals("防疫小组", textOf(modify, R.id.base_title_tv));
        type(modify, R.id.et_group_name, "春防小组");
        click(modify, R.id.btn_commit);
        // Both conditions are waited on together: the rename screen closes, and the settings
        // screen, still open beneath it, shows the new name.
        app.waitUntil(() -> modify.isFinishing() && "春防小组".equals(textOf(setting, R.id.tv_name)));
        assertEquals("春防小组", groupName(group));
        // The rename reaches three places: the IM service, the group info stored for ZHANG and a
        // Hint notice stored as the latest chat record.
        assertEquals("春防小组", ChatUtils.getGroupInfo(group, ZHANG).getGroupName());
        assertEquals("群组名称修改：春防小组", ChatUtils.getMsgcontent("Hint", lastStored()));
    }

    /** The owner ticks a member and removes them after confirming. */
    @Test
    public void removeMember() throws Exception {
        Activity setting = settings();
        click(setting, R.id.tv_delect);
        Activity personnel = app.next(GroupPersonnelActivity.class);
        RecyclerView list = personnel.findViewById(R.id.rv);
        // The removal list has two rows, since the owner cannot remove themselves and is left out.
        app.waitUntil(() -> list.getChildCount() == 2 && shows(personnel, "王强"));
        assertFalse(shows(personnel, "张伟"));
        click(AppRun.row(list, "王强"));
        assertEquals("完成（1）", textOf(personnel, R.id.base_option_tv));
        click(personnel, R.id.base_option_layout);
        // Confirms with the dialog's positive button. Nothing is removed before this confirmation.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        app.waitUntil(personnel::isFinishing);
        // The IM service's member list keeps its order, with the removed member simply dropped.
        assertEquals(Arrays.asList(ZHANG, LI), members(group));
        // The removal also stores a notice as the group's latest chat record, which arrives
        // asynchronously.
        app.waitUntil(() -> "王强退出群聊".equals(ChatUtils.getMsgcontent("Hint", lastStored())));
    }

    /** The 添加 cell picks people not yet in the group and invites them. */
    @Test
    public void invite() throws Exception {
        Activity setting = settings();
        RecyclerView grid = setting.findViewById(R.id.rv);
        app.waitUntil(() -> grid.getChildCount() == 4);
        // Child 3 is the 添加 cell after the three members.
        click(grid.getChildAt(3));
        Activity select = app.next(SelectPersonnelActivity.class);
        app.waitUntil(() -> shows(select, "刘洋"));
        // The picker offers only people who are not yet in the group: neither LI nor ZHANG
        // appears.
        assertFalse(shows(select, "李娜") || shows(select, "张伟"));
        AppRun.tap(AppRun.row(select.findViewById(R.id.rv), "刘洋"));
        assertEquals("完成（1）", textOf(select, R.id.base_option_tv));
        click(select, R.id.base_option_layout);
        app.waitUntil(select::isFinishing);
        // LIU is added at the end of the IM member list.
        assertEquals(Arrays.asList(ZHANG, LI, WANG, LIU), members(group));
        // The open settings grid refreshes to five cells: four members plus the add cell.
        app.waitUntil(() -> grid.getChildCount() == 5);
    }

    /** Quitting after confirming leaves the group on the IM service, drops its records and goes home. */
    @Test
    public void quit() throws Exception {
        // A message is stored first so that the emptiness check after quitting shows the records
        // were deleted, not that none existed.
        AppRun.sendAs(LI, TIMConversationType.Group, group, text("大家好"));
        Activity setting = settings();
        // In the settings screen, btn_commit is the quit button; its confirmation text is checked
        // before confirming.
        click(setting, R.id.btn_commit);
        assertTrue(shows(setting, "您确定要退出这个讨论群组吗？"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Quitting returns to the existing index activity rather than starting a new one.
        assertTrue(app.next(IndexActivity.class) == index);
        assertNull(ChatUtils.getGroupInfo(group, ZHANG));
        assertEquals(0, stored().size());
        // The remaining members are read as LI, because ZHANG is no longer in the group.
        assertEquals(Arrays.asList(LI, WANG), AppRun.withUser(LI, () -> members(group)));
    }

    /** Another member's invite, rename and quit show as notices in the open chat and stay in its history (a removal's: removeMember). */
    @Test
    public void joinAndRenameNotices() throws Exception {
        Activity chat = groupChat();
        // withUser runs the invite as LI, so it arrives at ZHANG's open chat as another member's
        // action.
        AppRun.withUser(LI, () -> invite(group, LIU));
        app.waitUntil(() -> shows(chat, "刘洋加入群聊"));
        AppRun.withUser(LI, () -> rename(group, "春防小组"));
        // A rename by another member updates the open chat's title as well as adding a notice.
        app.waitUntil(() -> shows(chat, "群组名称修改：春防小组") && "春防小组".equals(textOf(chat, R.id.base_title_tv)));
        // Leaving and reopening the chat shows that the notices were stored, not just shown live.
        click(chat, R.id.base_back_layout);
        Activity again = groupChat();
        assertTrue(shows(again, "刘洋加入群聊") && shows(again, "群组名称修改：春防小组"));
        // LI quits; done() supplies the callback, and the quit notice must then appear in the
        // reopened chat.
        AppRun.withUser(LI, () -> TIMGroupManager.getInstance().quitGroup(group, AppRun.done()));
        app.waitUntil(() -> shows(again, "李娜退出群聊"));
    }

    // ---- rules and error paths ----

    /** A member who is not the owner sees no remove option; an empty rename and a removal with no one ticked are refused. */
    @Test
    public void memberRightsAndEmptyInputs() throws Exception {
        // A second group owned by LI, so ZHANG is only a member in its settings.
        String other = groupOf("饲料群", LI, ZHANG);
        app.waitUntil(() -> ChatUtils.getGroupInfo(other, ZHANG) != null);
        Activity setting = app.start(new Intent(app.app, GroupSettingActivity.class).putExtra("GroupId", other));
        app.waitUntil(() -> "饲料群".equals(textOf(setting, R.id.tv_name)));
        assertFalse(setting.findViewById(R.id.tv_delect).isShown());
        click(setting, R.id.tv_name);
        Activity modify = app.next(ModifyGroupNameActivity.class);
        // Committing an empty name is refused with a toast, and the group keeps its name on the IM
        // service (checked at the end).
        click(modify, R.id.btn_commit);
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        // The removal screen is started directly and confirmed with nobody ticked, which is
        // refused with a toast.
        Activity personnel = app.start(new Intent(app.app, GroupPersonnelActivity.class).putExtra("GroupId", group).putExtra("GroupName", "防疫小组"));
        click(personnel, R.id.base_option_layout);
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        assertEquals("饲料群", groupName(other));
    }

    /** A group's messages and notices show only in its own chat. */
    @Test
    public void otherGroupsMessagesAndNoticesStayOut() throws Exception {
        String other = groupOf("饲料群", LI, ZHANG);
        Activity chat = groupChat();
        // Traffic for the other group, a text and an invite, is sent before the text for the open
        // group.
        AppRun.sendAs(LI, TIMConversationType.Group, other, text("饲料到了"));
        AppRun.withUser(LI, () -> invite(other, LIU));
        AppRun.sendAs(LI, TIMConversationType.Group, group, text("疫苗到了"));
        app.waitUntil(() -> shows(chat, "疫苗到了"));
        // The open chat holds only its own group's single message.
        assertEquals(1, rows(chat).size());
        // The other group's text is counted as unread in its own conversation, with a count of 1.
        assertEquals(1, ChatUtils.getNoReadGroupNum(ZHANG, other));
    }

    /** An update that keeps the group's name leaves no rename notice. */
    @Test
    public void sameNameLeavesNoNotice() throws Exception {
        // The first update keeps the current name and must store nothing. Only the second one, a
        // real rename, leaves a notice, so exactly one record is stored.
        AppRun.withUser(LI, () -> rename(group, "防疫小组"));
        AppRun.withUser(LI, () -> rename(group, "春防小组"));
        app.waitUntil(() -> "群组名称修改：春防小组".equals(ChatUtils.getMsgcontent("Hint", lastStored())));
        assertEquals(1, stored().size());
    }

    // ---- helpers ----

    private Activity groupChat() throws Exception {
        // Opens the chat directly with the intent extras that the chat screens pass to each other.
        Activity chat = app.start(new Intent(app.app, GroupChatActivity.class).putExtra("GroupId", group).putExtra("GroupName", "防疫小组"));
        // A condition that is always true gives one idle pass of waitUntil, so the chat's startup
        // work runs before the test uses it.
        app.waitUntil(() -> true);
        return chat;
    }

    /**
     * Opens the chat, then its settings through the option button, waiting until the group's name
     * shows there.
     */
    private Activity settings() throws Exception {
        Activity chat = groupChat();
        click(chat, R.id.base_option_layout);
        Activity setting = app.next(GroupSettingActivity.class);
        app.waitUntil(() -> shows(setting, "防疫小组"));
        return setting;
    }

    /** The group's chat records stored for the app's user, oldest first. */
    private List<ChatDto> stored() {
        // Selects ZHANG's records for this group only, so records of other groups or users never
        // count.
        return LiteDb.getInstance().query(new QueryBuilder<>(ChatDto.class)
                .where("groupId=? AND userAccount=?", group, ZHANG).orderBy("timeStamp"));
    }

    /**
     * Text of the latest stored record, or an empty string when there are none, so callers can
     * compare it without a null check.
     */
    private String lastStored() {
        List<ChatDto> stored = stored();
        return stored.isEmpty() ? "" : stored.get(stored.size() - 1).getChatMessage();
    }

    private static void invite(String groupId, String user) {
        // Invites through the IM service. The ok callback ignores the result, and the notice is
        // what the tests check.
        TIMGroupManager.getInstance().inviteGroupMember(groupId, Arrays.asList(user), AppRun.ok(r -> { }));
    }

    private static void rename(String groupId, String name) {
        // Renames through the IM service. Run inside withUser, the rename comes from that user.
        TIMGroupManager.getInstance().modifyGroupName(groupId, name, AppRun.done());
    }
}
