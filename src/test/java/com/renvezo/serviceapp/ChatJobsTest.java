package com.renvezo.serviceapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.AudioMsg;
import com.renvezo.serviceapp.im.model.ImageMessage;
import com.renvezo.serviceapp.im.model.VoiceMessage;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.ui.home.C2CChatActivity;
import com.renvezo.serviceapp.ui.home.C2CInfoActivity;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvezo.serviceapp.AppRun.LI;
import static com.renvezo.serviceapp.AppRun.WANG;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static com.renvezo.serviceapp.AppRun.forResult;
import static com.renvezo.serviceapp.AppRun.groupOf;
import static com.renvezo.serviceapp.AppRun.holdToTalk;
import static com.renvezo.serviceapp.AppRun.last;
import static com.renvezo.serviceapp.AppRun.press;
import static com.renvezo.serviceapp.AppRun.rows;
import static com.renvezo.serviceapp.AppRun.save;
import static com.renvezo.serviceapp.AppRun.text;
import static com.renvezo.serviceapp.AppRun.shows;
import static com.renvezo.serviceapp.AppRun.textOf;
import static com.renvezo.serviceapp.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the messages tab and one-to-one chat from their start, signed in as 张伟 (1001), on the
 * stand-in server and IM service; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    private AppRun app;
    private Activity index;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        index = app.resumeAs(ZHANG);
    }

    @After
    public void tearDown() {
        app.close();
    }

    // ---- jobs ----

    /** A received message makes a row in the conversation list; tapping it opens the chat. */
    @Test
    public void conversationList_rowOpensTheChat() throws Exception {
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, text("在吗"));
        click(index, R.id.main_ll_messages);
        RecyclerView list = index.findViewById(R.id.rv_messages);
        app.waitUntil(() -> shows(index, "李娜") && shows(index, "在吗"));
        assertEquals("1", textOf(index, R.id.item_pig_msg_num_tv));
        AppRun.tap(list.getChildAt(0));
        Activity chat = app.next(C2CChatActivity.class);
        assertEquals("李娜", textOf(chat, R.id.base_title_tv));
        app.waitUntil(() -> shows(chat, "在吗"));
    }

    /** The newest ten messages show, pulling down shows the older ones, and back marks them read. */
    @Test
    public void history_pagesOlderAndBackMarksRead() throws Exception {
        for (int n = 1; n <= 12; n++) {
            AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, text("第" + n + "条"));
        }
        Activity chat = chatWith(LI, "李娜");
        assertEquals(10, rows(chat).size());
        assertEquals("第3条", ChatUtils.getMsgcontent("Text", rows(chat).get(0).getChatMessage()));
        RecyclerView rv = chat.findViewById(R.id.pig_chat_rv);
        rv.scrollToPosition(0);
        app.waitUntil(() -> !rv.canScrollVertically(-1));
        AppRun.drag(chat.findViewById(R.id.pig_chat_xrv), 5, 600);
        app.waitUntil(() -> rows(chat).size() == 12);
        assertEquals("第1条", ChatUtils.getMsgcontent("Text", rows(chat).get(0).getChatMessage()));
        assertEquals(12, ChatUtils.getNoReadNum(ZHANG, LI));
        click(chat, R.id.base_back_layout);
        assertTrue(chat.isFinishing());
        assertEquals(0, ChatUtils.getNoReadNum(ZHANG, LI));
    }

    /** A typed text shows as sent, the input clears, and the partner receives it. */
    @Test
    public void sendText_partnerReceivesIt() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        type(chat, R.id.pig_chat_input_et, "明天到场");
        click(chat, R.id.pig_chat_send_tv);
        app.waitUntil(() -> last(chat).getMsgStatus() == ChatDto.succeed);
        assertTrue(shows(chat, "明天到场"));
        assertEquals("", textOf(chat, R.id.pig_chat_input_et));
        TIMMessage got = only(AppRun.inboxOf(LI));
        assertEquals(ZHANG, got.getSender());
        assertEquals("明天到场", ((TIMTextElem) got.getElement(0)).getText());
    }

    /** Photos picked in the gallery are sent as images. */
    @Test
    public void galleryPhotos_sentAsImages() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        click(chat, R.id.pig_chat_pic_ll);
        ShadowActivity.IntentForResult pick = forResult(chat);
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(6, pick.intent.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(app.photo("a.jpg"), app.photo("b.jpg")));
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        app.waitUntil(() -> rows(chat).size() == 2 && last(chat).getMsgStatus() == ChatDto.succeed);
        assertEquals("Image", last(chat).getMsgType());
        List<TIMMessage> got = AppRun.inboxOf(LI);
        assertEquals(2, got.size());
        assertEquals(TIMElemType.Image, got.get(1).getElement(0).getType());
    }

    /** A photo taken with the camera is sent as an image. */
    @Test
    public void cameraPhoto_sentAsImage() throws Exception {
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.app.getPackageManager()).addIntentFilterForActivity(camera, capture());
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Activity chat = chatWith(LI, "李娜");
        click(chat, R.id.pig_chat_cam_ll);
        ShadowActivity.IntentForResult shot = forResult(chat);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        save(new File(out.getPath()));
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        app.waitUntil(() -> rows(chat).size() == 1 && last(chat).getMsgStatus() == ChatDto.succeed);
        assertEquals("Image", last(chat).getMsgType());
        assertEquals(TIMElemType.Image, only(AppRun.inboxOf(LI)).getElement(0).getType());
    }

    /** Held to talk, the voice is uploaded to the server, sent, and the file bound to the IM's id. */
    @Test
    public void voice_uploadedSentAndBound() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        click(chat, R.id.pig_chat_mic_ll);
        View talk = chat.findViewById(R.id.pig_chat_audio_input_tv);
        assertTrue(talk.isShown());
        holdToTalk(chat);
        assertEquals("长按开始对话", textOf(chat, R.id.pig_chat_audio_input_tv));
        app.waitUntil(() -> rows(chat).size() == 1 && !app.table("files").isEmpty()
                && app.table("files").get(0).has("timUUID"));
        assertEquals("Audio", last(chat).getMsgType());
        assertEquals(TIMElemType.Sound, only(AppRun.inboxOf(LI)).getElement(0).getType());
    }

    /** A recorded video is uploaded, sent with its snapshot, and bound (its button is hidden). */
    @Test
    public void video_uploadedAndSent() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        File video = new File(chat.getCacheDir(), "video_1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        // the device's decoder: the first frame and the length of the recording
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addFrame(path, 1500000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // what the recording dialog posts when a recording ends
        RxBus.get().post("sendVideoMsg", video.getName());
        app.waitUntil(() -> rows(chat).size() == 1 && !app.table("files").isEmpty()
                && app.table("files").get(0).has("timUUID"));
        assertEquals("Video", last(chat).getMsgType());
        assertEquals("Video", ChatUtils.getMsgType(last(chat).getChatMessage()));
        assertEquals(TIMElemType.Video, only(AppRun.inboxOf(LI)).getElement(0).getType());
    }

    /** The partner is added to my contacts on the server. */
    @Test
    public void addToContacts() throws Exception {
        Activity chat = chatWith(WANG, "王强");
        click(chat, R.id.pig_chat_fri_ll);
        app.waitUntil(() -> "已加入通迅录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.get("app/ansService/contacts.api?loginUserId=1001").toString().contains("王强"));
    }

    /** A like is recorded on the server and shown as a hint (its button is hidden). */
    @Test
    public void like_recordedAndHinted() throws Exception {
        Activity chat = chatWith(WANG, "王强");
        click(chat, R.id.pig_chat_good_ll);
        app.waitUntil(() -> shows(chat, "点了一个赞"));
        assertTrue(app.get("app/ansService/praiseRecordList.api?loginUserId=1003&pageIndex=0").toString().contains("张伟"));
    }

    /** Pig coins picked in the reward sheet move to the partner (its button is hidden). */
    @Test
    public void reward_coinsMoveToThePartner() throws Exception {
        Activity chat = chatWith(WANG, "王强");
        click(chat, R.id.pig_chat_coin_ll);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("120", ((TextView) sheet.findViewById(R.id.chat_reward_coins_num_tv)).getText().toString());
        click(sheet.findViewById(R.id.chat_reward_ten_coins_ll));
        click(sheet.findViewById(R.id.chat_reward_sure_tv));
        app.waitUntil(() -> shows(chat, "打赏了10猪币"));
        assertEquals(110, app.get("app/ansService/mine.api?loginUserId=1001").getAsJsonObject("data").get("pigCoinsNum").getAsInt());
        assertEquals(210, app.get("app/ansService/mine.api?loginUserId=1003").getAsJsonObject("data").get("pigCoinsNum").getAsInt());
    }

    /** The title option opens the partner's profile from the server. */
    @Test
    public void partnerProfile() throws Exception {
        Activity chat = chatWith(AppRun.LIU, "刘洋");
        click(chat, R.id.base_option_layout);
        Activity info = app.next(C2CInfoActivity.class);
        app.waitUntil(() -> "刘洋（管理者）".equals(textOf(info, R.id.tv_name)));
        assertEquals("株洲一场", textOf(info, R.id.tv_pig_name));
        assertTrue(info.findViewById(R.id.tv_pig_name).isShown() && info.findViewById(R.id.tv_accter).isShown());
        assertTrue(info.findViewById(R.id.tv_pigs).isShown());
        assertEquals("380", textOf(info, R.id.tv_pigs));
    }

    /** A message from the partner shows at once in the open chat, stored as read. */
    @Test
    public void receiveLive() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, text("我到猪场了"));
        app.waitUntil(() -> shows(chat, "我到猪场了"));
        assertEquals(ChatDto.r_type, last(chat).getIsSelf());
        assertEquals(0, ChatUtils.getNoReadNum(ZHANG, LI));
    }

    /** A received photo opens full screen; a received voice plays and is marked listened. */
    @Test
    public void receivedPhotoAndVoice() throws Exception {
        String path = app.photo("farm.jpg");
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, new ImageMessage(path, true, "").getMessage());
        TIMSoundElem sound = new TIMSoundElem();
        sound.setPath(app.photo("voice.amr"));
        sound.setDuration(3);
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, new VoiceMessage(sound, "").getMessage());
        Activity chat = chatWith(LI, "李娜");
        RecyclerView rv = chat.findViewById(R.id.pig_chat_rv);
        app.waitUntil(() -> rv.getChildCount() == 2);
        View dot = rv.getChildAt(1).findViewById(R.id.chat_audio_isread);
        assertTrue(dot.isShown());
        click(rv.getChildAt(1).findViewById(R.id.chat_item_audio_layout));
        assertFalse(dot.isShown());
        assertEquals(1, JsonUtils.fromJson(last(chat).getChatMessage(), AudioMsg.class).getIsRead());
        click(rv.getChildAt(0).findViewById(R.id.chat_item_image_layout));
        Activity look = app.next(ImageLookActivity.class);
        assertEquals("file://" + path, look.getIntent().getStringExtra("Image_Url"));
    }

    // ---- rules and error paths ----

    /** Blank text is not sent; a too short voice is refused; sliding up cancels it. */
    @Test
    public void blankTextAndShortOrCancelledVoiceAreNotSent() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        type(chat, R.id.pig_chat_input_et, "   ");
        click(chat, R.id.pig_chat_send_tv);
        click(chat, R.id.pig_chat_mic_ll);
        View talk = chat.findViewById(R.id.pig_chat_audio_input_tv);
        press(talk, MotionEvent.ACTION_DOWN, 10);
        press(talk, MotionEvent.ACTION_UP, 10);
        assertEquals(chat.getString(R.string.chat_audio_too_short), ShadowToast.getTextOfLatestToast());
        press(talk, MotionEvent.ACTION_DOWN, 10);
        Thread.sleep(1100);
        press(talk, MotionEvent.ACTION_UP, 10 - talk.getHeight() - 5);
        app.waitUntil(() -> true);
        press(talk, MotionEvent.ACTION_DOWN, 10);
        press(talk, MotionEvent.ACTION_CANCEL, 10);
        assertEquals(View.GONE, chat.findViewById(R.id.pig_chat_coin_voice_sending).getVisibility());
        assertEquals(0, rows(chat).size());
        assertEquals(0, AppRun.inboxOf(LI).size());
    }

    /** A video whose frames the device can't read is still sent, without a thumbnail. */
    @Test
    public void videoWithoutAReadableFrameIsStillSent() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        File video = new File(chat.getCacheDir(), "video_2.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        RxBus.get().post("sendVideoMsg", video.getName());
        app.waitUntil(() -> rows(chat).size() == 1 && last(chat).getMsgStatus() == ChatDto.succeed);
        assertEquals(TIMElemType.Video, only(AppRun.inboxOf(LI)).getElement(0).getType());
    }

    /** A picked file that is no image, and a reward with no amount picked, are refused. */
    @Test
    public void unreadablePhotoAndUnpickedRewardAreRefused() throws Exception {
        Activity chat = chatWith(WANG, "王强");
        click(chat, R.id.pig_chat_pic_ll);
        ShadowActivity.IntentForResult pick = forResult(chat);
        File notImage = new File(chat.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("不是图片".getBytes("UTF-8"));
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(notImage.getPath()))));
        assertEquals("选取失败，请重新选择！", ShadowToast.getTextOfLatestToast());
        click(chat, R.id.pig_chat_coin_ll);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.chat_reward_sure_tv));
        assertEquals("请选择打赏猪币", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(chat).size());
    }

    /** A message the IM service refuses (the session has gone) shows as failed. */
    @Test
    public void refusedSendShowsFailed() throws Exception {
        Activity chat = chatWith(LI, "李娜");
        LoginBusiness.logout(AppRun.done());
        type(chat, R.id.pig_chat_input_et, "在吗");
        click(chat, R.id.pig_chat_send_tv);
        app.waitUntil(() -> last(chat).getMsgStatus() == ChatDto.no_succeed);
        RecyclerView rv = chat.findViewById(R.id.pig_chat_rv);
        app.waitUntil(() -> rv.getChildCount() == 1);
        assertTrue(rv.getChildAt(0).findViewById(R.id.chat_item_send_fail_iv).isShown());
    }

    /** The one-to-one chat with a person holds neither their group messages nor other people's messages. */
    @Test
    public void chatHoldsOnlyThisPairsMessages() throws Exception {
        String group = groupOf("防疫小组", LI, ZHANG);
        AppRun.sendAs(LI, TIMConversationType.Group, group, text("群里说"));
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, text("私下说"));
        app.waitUntil(() -> ChatUtils.getAllNoReadNum(ZHANG) == 2);
        Activity chat = chatWith(LI, "李娜");
        AppRun.sendAs(WANG, TIMConversationType.C2C, ZHANG, text("王强说"));
        app.waitUntil(() -> ChatUtils.getNoReadNum(ZHANG, WANG) == 1);
        assertEquals(1, rows(chat).size());
        assertTrue(shows(chat, "私下说"));
        assertFalse(shows(chat, "群里说") || shows(chat, "王强说"));
    }

    // ---- helpers ----

    private Activity chatWith(String id, String nickname) throws Exception {
        Intent intent = new Intent(app.app, C2CChatActivity.class).putExtra("UserId", Integer.parseInt(id)).putExtra("NickName", nickname);
        Activity chat = app.start(intent);
        app.waitUntil(() -> true);
        return chat;
    }

    /** The device's media scanner, which a file handed to the camera goes through (here its uri stays the file's). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static IntentFilter capture() {
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    private static TIMMessage only(List<TIMMessage> msgs) {
        assertEquals(1, msgs.size());
        return msgs.get(0);
    }
}
