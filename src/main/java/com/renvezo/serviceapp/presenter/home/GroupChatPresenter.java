/*
 * Drives one group chat screen: it loads the group's stored history in pages of ten and appends
 * messages that arrive on the RxBus event bus. It also sends text, image, audio and video
 * messages. Each outgoing message is added to the shown list, saved locally through ChatUtils,
 * then passed to the ChatObserver. Its IM message id is the key by which later status events find
 * it. Audio and video are uploaded over HTTP first, and the returned id waits in a field until an
 * RxBus event brings the IM-side id to bind it to. initDataAndLoadData must run before any send,
 * since it sets the group id, user id and observer.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.entity.event.SendMsgStatusEvent;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.im.MediaUtil;
import com.renvezo.serviceapp.im.imObserver.ChatObserver;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.AudioMsg;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.CustomMessage;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.im.model.ImMessage;
import com.renvezo.serviceapp.im.model.ImageMessage;
import com.renvezo.serviceapp.im.model.ImgMsg;
import com.renvezo.serviceapp.im.model.TextMessage;
import com.renvezo.serviceapp.im.model.TextMsg;
import com.renvezo.serviceapp.im.model.VideoMessage;
import com.renvezo.serviceapp.im.model.VideoMsg;
import com.renvezo.serviceapp.im.model.VoiceMessage;
import com.renvezo.serviceapp.ui.home.GroupSettingActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.FileUtils;
import com.renvezo.serviceapp.utils.ImgUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.MultipartUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.orhanobut.logger.Logger;
import com.tencent.TIMConversationType;
import com.tencent.TIMImageElem;
import com.tencent.TIMSnapshot;
import com.tencent.TIMSoundElem;
import com.tencent.TIMVideo;
import com.tencent.TIMVideoElem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class GroupChatPresenter extends BasePresenter<GroupChatContract.View> implements GroupChatContract.Presenter {

    /**
     * Created in initDataAndLoadData and stopped in detachView, so every send path and detachView
     * depend on that call having happened first.
     */
    ChatObserver chatObserver;
    String groupId;
    String accoutUserId;
    GroupInfoDto groupInfoDto;
    /**
     * Messages currently shown; at first a tail window of recoverlist, then grown by prepending
     * older pages and appending new messages.
     */
    List<ChatDto> chatdtolist;
    /**
     * Id of the last received message, used only to drop an immediate repeat of the same event.
     */
    String msgId;
    int pagesize = 10;
    /**
     * Full stored history of this group for this user, oldest first; pages are cut from it.
     */
    List<ChatDto> recoverlist;
    String GroupName;
    /**
     * Number of ten-message pages in recoverlist, counting a partial page as one; e.g. 25 messages
     * give 3.
     */
    int pagecount = 0;
    /**
     * Page reached so far, reset to 1 in initChatData and raised by each pull to refresh.
     */
    int cur_pagecount = 1;
    /**
     * Size of the partial oldest page, e.g. 25 % 10 = 5; zero when the history divides evenly.
     */
    int remainder_count = 0;
    /**
     * Upload id of the latest audio upload, waiting for AudioUUIDEvent; a newer upload overwrites
     * it.
     */
    String Audio_anscloudUUID;
    /**
     * Upload id of the latest video upload, waiting for VideoUUIDEvent; a newer upload overwrites
     * it.
     */
    String Vidio_anscloudUUID;

    public GroupChatPresenter(Activity activity, GroupChatContract.View view) {
        super(activity, view);
        // Registering here is what makes the @Subscribe methods below receive events; detachView
        // unregisters.
        RxBus.get().register(this);
    }

    /**
     * Prepends the next older page on pull to refresh. With 25 stored messages (pagecount 3,
     * remainder 5), the first refresh moves to page 2 and prepends items 5..14. The second moves
     * to page 3 and prepends items 0..4, then disables pulling. Any later refresh only disables it
     * again.
     */
    @Override
    public void onRefresh() {
        cur_pagecount++;
        // Last page reached: only the partial oldest page (0 to remainder_count) is left, so
        // pulling is turned off.
        if (cur_pagecount - pagecount == 0) {
            mView.setPullRefreshEnable(false);
            List<ChatDto> list11 = recoverlist.subList(0, remainder_count);
            List<ChatDto> tempdto1 = new ArrayList<ChatDto>();
            tempdto1.addAll(list11);
            tempdto1.addAll(chatdtolist);
            chatdtolist = tempdto1;
            mView.setDataRv(chatdtolist);
        } else if (cur_pagecount < pagecount) {
            mView.setPullRefreshEnable(true);
            // Start is (pagecount - cur_pagecount - 1) * 10 + remainder and end is ten beyond it;
            // with pagecount 3, page 2 and remainder 5 this is 5 to 15.
            List<ChatDto> list11 = recoverlist.subList(pagecount * pagesize - (cur_pagecount + 1) * pagesize + remainder_count, (pagecount - cur_pagecount) * pagesize + remainder_count);
            List<ChatDto> tempdto1 = new ArrayList<ChatDto>();
            tempdto1.addAll(list11);
            tempdto1.addAll(chatdtolist);
            chatdtolist = tempdto1;
            mView.setDataRv(chatdtolist);
            // Moves the view to the twelfth row, which lies just past the ten rows prepended here.
            mView.scrollToPosition(12);
        } else {
            mView.setPullRefreshEnable(false);
        }
        // Runs on every path so the refresh indicator always stops, even when nothing was added.
        mView.stopRefresh(true);
    }

    @Subscribe(tags = {@Tag("onChatReceiveMsg")}, thread = EventThread.MAIN_THREAD)
    public void onChatReceiveMsg(CommonEvent commonEvent) {
        ChatDto dto = (ChatDto) commonEvent.event;
        // Drops the event if it repeats the id of the message received just before it.
        if (TextUtils.equals(msgId, dto.getMsgId())) {
            return;
        }
        //只收本群的（其他群的加入/退出提示也走这个事件）
        if (!TextUtils.equals(dto.getGroupId(), groupId)) {
            return;
        }
        Logger.e("聊天室消息接收到＝＝＝＝＝");
        // Stored only after the group check, so messages from other groups never change the repeat
        // filter.
        msgId = dto.getMsgId();
        if (chatdtolist == null) {
            chatdtolist = new ArrayList<ChatDto>();
        }
        chatdtolist.add(dto);
        mView.setDataRv(chatdtolist);
        // Scrolls to the last row of what the view now holds, so the new message is visible.
        mView.scrollToPosition(mView.getDataRv().size() - 1);
    }

    @Subscribe(tags = {@Tag("onSendMessageStatus")}, thread = EventThread.MAIN_THREAD)
    public void onSendMessageStatus(SendMsgStatusEvent sendMsgStatusEvent) {
        String msgId = sendMsgStatusEvent.getMsgId();
        int sendStatus = sendMsgStatusEvent.getSendStatus();
        Logger.e("sendStatus===" + sendStatus+"---onSendMessageStatus=msgId="+msgId);
        changeSendStatus(sendStatus, msgId, sendMsgStatusEvent.getSoundElem());
    }

    @Subscribe(tags = {@Tag("onChangeAudioListened")}, thread = EventThread.MAIN_THREAD)
    public void onChangeAudioListened(String msgId) {
        changeAudioListened(msgId);
    }

    @Subscribe(tags = {@Tag("sendVideoMsg")}, thread = EventThread.MAIN_THREAD)
    public void sendVideoMsg(String filePath) {
        sendVideo(filePath);
    }


    /**
     * Updates the first shown message whose id matches and stops there. For an audio message, a
     * non-null soundElem is also written into its JSON payload. The change is then saved through
     * ChatUtils and the list redrawn. If the id is not shown, nothing is saved here.
     */
    private void changeSendStatus(int sendStatus, String msgId, TIMSoundElem soundElem) {
        if (chatdtolist == null) {
            return;
        }
        for (int i = 0, len = chatdtolist.size(); i < len; i++) {
            ChatDto mChatDto = chatdtolist.get(i);
            if (TextUtils.equals(mChatDto.getMsgId(), msgId)) {
                mChatDto.setMsgStatus(sendStatus);
                if (soundElem != null) {//表示修改的是音频消息发送的情况
                    // The sound element is only merged into the payload when the stored message
                    // type really is Audio.
                    if (TextUtils.equals(ChatUtils.getMsgType(mChatDto.getChatMessage()), "Audio")) {
                        AudioMsg audioMsg = JsonUtils.fromJson(mChatDto.getChatMessage(), AudioMsg.class);
                        audioMsg.setElem(soundElem);
                        mChatDto.setChatMessage(JsonUtils.toJson(audioMsg));
                    }

                }
                ChatUtils.changeSendStatus(sendStatus, msgId, soundElem);
                mView.notifyDataSetChanged();
                break;
            }
        }
    }

    private void sendVideo(String filePath) {
        doVodioVoice(filePath);
    }

    /**
     * Marks the matching audio message as listened (isRead 1) by re-serializing its JSON in the
     * shown list. Messages of any other type are left as they are.
     */
    private void changeAudioListened(String msgId) {
        for (int i = 0, len = chatdtolist.size(); i < len; i++) {
            ChatDto mChatDto = chatdtolist.get(i);
            if (TextUtils.equals(mChatDto.getMsgId(), msgId)) {
                if (TextUtils.equals(ChatUtils.getMsgType(mChatDto.getChatMessage()), "Audio")) {
                    AudioMsg audioMsg = JsonUtils.fromJson(mChatDto.getChatMessage(), AudioMsg.class);
                    audioMsg.setIsRead(1);
                    mChatDto.setChatMessage(JsonUtils.toJson(audioMsg));
                }
                break;
            }
        }
    }

    @Override
    public void onSettingEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("GroupId", groupId);
        AppUtils.jump(mActivity, GroupSettingActivity.class, bundle);
    }

    @Override
    public void onBackEvent() {
        // Marks the stored messages of this group as read before leaving, so the message list
        // refreshed by the event below shows no unread count.
        ChatUtils.setGroudChatRecordReaded(accoutUserId + "", groupId);//设置本地消息已读
        RxBus.get().post("refreshMessageList", new CommonEvent());
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Subscribe(tags = {@Tag("updateChatGroupInfo")}, thread = EventThread.MAIN_THREAD)
    public void updateChatGroupInfo(String groupId) {//更新群组信息
        // The event is broadcast for any group, so updates for other groups are ignored.
        if (!TextUtils.equals(this.groupId, groupId)) {
            return;
        }
        GroupInfoDto dto = ChatUtils.getGroupInfo(groupId, accoutUserId);
        // With no stored group info, the title and group name stay as they were.
        if (dto == null) {
            return;
        }
        groupInfoDto = dto;
        GroupName = groupInfoDto.getGroupName();
        mView.setTitle(groupInfoDto.getGroupName());
    }

    @Override
    public void sendText(String message) {
        TextMsg textMsg = new TextMsg("Text", message);
        String jsonString = JsonUtils.toJson(textMsg);
        long timestamp = System.currentTimeMillis();
        ImMessage imMessage = new TextMessage(message, null);
        String chatMessage = JsonUtils.toJson(imMessage.getMessage());
        String currentMsgId = imMessage.getMessage().getMsgId();
        setChatdtolist(new ChatDto("", accoutUserId + "", jsonString, timestamp, 0, 1, currentMsgId, 2, chatMessage, "Text", groupId));
        ChatUtils.SaveOrUpdateChatMsgToDB(groupId, "", accoutUserId + "", jsonString, 2, 0, timestamp, 1, currentMsgId, chatMessage, "Text");
        ChatUtils.saveGroupMessageRecord(groupId, "", accoutUserId + "", jsonString, 2, 0, timestamp, currentMsgId, chatMessage, "Text");
        chatObserver.sendMessage(imMessage.getMessage(), null);
    }


    @Override
    public void setUriBitmap(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            showHint("选取失败，请重新选择！");
            return;
        }
        Bitmap imgBitmap = ImgUtils.resizesBitmap(imgPath);
        if (imgBitmap != null) {
            String saveImgPath = ImgUtils.saveImgFile(mActivity, imgBitmap);
            if (TextUtils.isEmpty(saveImgPath)) {
                showHint("选取失败，请重新选择！");
                return;
            }
            File file = new File(saveImgPath);
            if (!file.exists() || file.length() <= 0) {
                showHint("图片不存在！");
                return;
            }
            if (file.length() > 10L * 1024L * 1024L) {//超过10M
                showHint("图片过大，发送失败！");
                return;
            }
            long timestamp = System.currentTimeMillis();
            ImgMsg imgMsg = new ImgMsg();
            imgMsg.setType("Image");
            // Width and height come from the resized bitmap, so they describe the saved copy
            // rather than the original file.
            imgMsg.setW(imgBitmap.getWidth());
            imgMsg.setH(imgBitmap.getHeight());
            imgMsg.setFilePath(saveImgPath);
            TIMImageElem imageElem = new TIMImageElem();
            imageElem.setPath(saveImgPath);
            imageElem.setLevel(0);
            imgMsg.setElem(imageElem);
            String jsonString = JsonUtils.toJson(imgMsg);

            ImMessage imMessage = new ImageMessage(saveImgPath, true, "");
            String chatMessage = JsonUtils.toJson(imMessage.getMessage());
            String currentMsgId = imMessage.getMessage().getMsgId();

            setChatdtolist(new ChatDto("", accoutUserId + "", jsonString, timestamp, 0, 1, currentMsgId, 2, chatMessage, "Image", groupId));
            ChatUtils.SaveOrUpdateChatMsgToDB(groupId, "", accoutUserId + "", jsonString, 2, 0, timestamp, 1, currentMsgId, chatMessage, "Image");
            ChatUtils.saveGroupMessageRecord(groupId, "", accoutUserId + "", jsonString, 2, 0, timestamp, currentMsgId, chatMessage, "Image");
            chatObserver.sendMessage(imMessage.getMessage(), null);
            return;
        }
        showHint("选取失败，请重新选择！");
    }

    @Override
    public void initDataAndLoadData() {
        accoutUserId = LoginInfo.getInstance().getId() + "";
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("GroupId")) {
            groupId = bundle.getString("GroupId");
        }
        if (bundle.containsKey("GroupName")) {
            GroupName = bundle.getString("GroupName");
        }
        chatObserver = new ChatObserver(groupId, TIMConversationType.Group);
        chatObserver.readMessages();
        // Stored group info wins over the name passed in the intent; the intent name is kept only
        // when none is stored.
        groupInfoDto = ChatUtils.getGroupInfo(groupId, accoutUserId);
        if (groupInfoDto != null) {
            GroupName = groupInfoDto.getGroupName();
        }
        mView.setTitle(GroupName);
        initChatData();
    }

    private void initChatData() {
        //原数据
        recoverlist = LiteDb.getInstance().query(new QueryBuilder(ChatDto.class).whereEquals("groupId", groupId).whereAppendAnd()
                .whereEquals("userAccount", accoutUserId+"").orderBy("timeStamp"));
        cur_pagecount = 1;
        // With no history nothing is shown, and pagecount stays 0, so onRefresh only disables
        // pulling.
        if (recoverlist != null && recoverlist.size() > 0) {
            remainder_count = (recoverlist.size()) % pagesize;//有余数时页数加一
            if (remainder_count > 0) {
                pagecount = (recoverlist.size() / pagesize) + 1;
            } else {
                pagecount = (recoverlist.size() / pagesize);
            }
            if (pagecount > 1) {
                // Shows the tail from (pagecount - 2) * 10 + remainder to the end; e.g. 25
                // messages give items 15..24. When the count divides evenly, e.g. 20, the start is
                // 0 and all 20 are shown.
                chatdtolist = recoverlist.subList(pagecount * pagesize - (cur_pagecount + 1) * pagesize + remainder_count, recoverlist.size());
            } else {
                chatdtolist = recoverlist;
            }
            mView.setDataRv(chatdtolist);
            mView.scrollToPosition(chatdtolist.size() - 1);
        }

    }

    @Override
    public void getDataRv(List list) {

    }

    @Override
    public void onLoadMore(boolean isLoadMore) {

    }


    /**
     * 发送提示消息
     */
    private void sendHintMsg(String hint) {
        HintMsg textMsg = new HintMsg("Hint", hint);
        long timestamp = System.currentTimeMillis();
        String jsonString = JsonUtils.toJson(textMsg);
        ImMessage imMessage = new CustomMessage(hint);
        String chatMessage = JsonUtils.toJson(imMessage.getMessage());
        String currentMsgId = imMessage.getMessage().getMsgId();

        setChatdtolist(new ChatDto("", accoutUserId + "", jsonString, timestamp, 0, 1, currentMsgId, 1, chatMessage, "Hint", groupId));
        ChatUtils.SaveOrUpdateChatMsgToDB(groupId, "", accoutUserId + "", jsonString, 1, 0, timestamp, 1, currentMsgId, chatMessage, "Hint");
        ChatUtils.saveGroupMessageRecord(groupId, "", accoutUserId + "", jsonString, 1, 0, timestamp, currentMsgId, chatMessage, "Hint");
    }

    @Override
    public void endSendVoice(int duration, String filepath) {//语音发送
        doAudioVoice(duration, filepath);
    }

    @Subscribe(tags = {@Tag("getChatUserInfoEvent")}, thread = EventThread.MAIN_THREAD)
    public void getChatUserInfoEvent(String userId) {
        TIMGroupUtil timGroupUtil = new TIMGroupUtil();
        // The profile result comes back as getUsersProfileSuccess, which only redraws the list.
        timGroupUtil.getUsersProfile(userId + "");
    }

    @Subscribe(tags = {@Tag("getUsersProfileSuccess")}, thread = EventThread.MAIN_THREAD)
    public void getUsersProfileSuccess(CommonEvent commonEvent) {
        mView.notifyDataSetChanged();
    }

    /**
     * Appends a row, creating the list when it is null or empty. It scrolls to the end only when
     * there is more than one row.
     */
    private void setChatdtolist(ChatDto chatDto) {
        if (chatdtolist != null && chatdtolist.size() > 0) {
            chatdtolist.add(chatDto);
        } else {
            chatdtolist = new ArrayList<ChatDto>();
            chatdtolist.add(chatDto);
        }
        mView.setDataRv(chatdtolist);
        if (chatdtolist.size() > 1) {
            mView.scrollToPosition(chatdtolist.size() - 1);
        }
    }

    /**
     * 录音完成
     *
     * @param durationSec 录音时长
     * @param filepath    文件路径
     */
    public void doAudioVoice(final int durationSec, final String filepath) {
        // Uploads the recording first. Only on success is the audio message shown, saved and sent,
        // with its upload id stored for AudioUUIDEvent to bind. On failure the error text is shown
        // and no message is created.
        Map<String, RequestBody> params = MultipartUtil.getFilesBody(filepath, "file");
        addSubscrebe(mHttpApi.uploadChatFile(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(

                        anscloudUUID -> {
                            LoadingDiaogDismiss();
                            Audio_anscloudUUID = anscloudUUID;
                            long timestamp = System.currentTimeMillis();
                            AudioMsg audioMsg = new AudioMsg();
                            audioMsg.setType("Audio");
                            audioMsg.setDuration(durationSec);
                            audioMsg.setFilepath(filepath);
                            audioMsg.setIsRead(1);
                            String jsonString = JsonUtils.toJson(audioMsg);

                            TIMSoundElem soundElem = new TIMSoundElem();
                            soundElem.setDuration(durationSec);
                            soundElem.setPath(filepath);

                            ImMessage imMessage = new VoiceMessage(soundElem, "");
                            String chatMessage = JsonUtils.toJson(imMessage.getMessage());
                            String currentMsgId = imMessage.getMessage().getMsgId();
                            setChatdtolist(new ChatDto("", accoutUserId + "", jsonString, timestamp, 0, 1, currentMsgId, 1, chatMessage, "Audio", groupId));
                            ChatUtils.SaveOrUpdateChatMsgToDB(groupId, "", accoutUserId + "", jsonString, 1, 0, timestamp, 1, currentMsgId, chatMessage, "Audio");
                            ChatUtils.saveGroupMessageRecord(groupId, "", accoutUserId + "", jsonString, 1, 0, timestamp, currentMsgId, chatMessage, "Audio");
                            chatObserver.sendMessage(imMessage.getMessage(), null);
                        }, throwable -> {
                            LoadingDiaogDismiss();
                            showHint(ErrorHanding.handleError(throwable));
                        }));
    }

    public void doVodioVoice(final String filepath) {
        // Uploads the cached copy of the video; every later step uses that same cache path.
        Map<String, RequestBody> params = MultipartUtil.getFilesBody(FileUtils.getCacheFilePath(filepath), "file");
        addSubscrebe(mHttpApi.uploadChatFile(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(

                        anscloudUUID -> {
                            LoadingDiaogDismiss();
                            // Kept until VideoUUIDEvent supplies the IM-side id for bindChatFile.
                            Vidio_anscloudUUID = anscloudUUID;
                            TIMVideoElem videoElem = new TIMVideoElem();
                            videoElem.setVideoPath(FileUtils.getCacheFilePath(filepath));

                            // createVideoThumbnail can return null. The snapshot path and size are
                            // then left unset.
                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(FileUtils.getCacheFilePath(filepath), MediaStore.Images.Thumbnails.MINI_KIND);
                            if (bitmap != null) {
                                // The snapshot file is named from the current time as
                                // yyyyMMdd_HHmmss.
                                videoElem.setSnapshotPath(FileUtils.createFile(bitmap, (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date())));
                            }
                            TIMSnapshot snapshot = new TIMSnapshot();
                            snapshot.setType("PNG");
                            if (bitmap != null) {
                                snapshot.setHeight(bitmap.getHeight());
                                snapshot.setWidth(bitmap.getWidth());
                            }
                            TIMVideo tencentVideo = new TIMVideo();
                            tencentVideo.setType("MP4");
                            // The duration is read from the cached file through MediaUtil rather
                            // than taken from the caller.
                            tencentVideo.setDuaration(MediaUtil.getInstance().getDuration(FileUtils.getCacheFilePath(filepath)));

                            videoElem.setSnapshot(snapshot);
                            videoElem.setVideo(tencentVideo);
                            long timestamp = System.currentTimeMillis();
                            VideoMsg videoMsg = new VideoMsg();
                            videoMsg.setType("Video");
                            videoMsg.setFilepath(FileUtils.getCacheFilePath(filepath));
                            videoMsg.setElem(videoElem);
                            String jsonString = JsonUtils.toJson(videoMsg);
                            ImMessage imMessage = new VideoMessage(videoElem);
                            String chatMessage = JsonUtils.toJson(imMessage.getMessage());
                            String currentMsgId = imMessage.getMessage().getMsgId();
                            setChatdtolist(new ChatDto("", accoutUserId + "", jsonString, timestamp, 0, 1, currentMsgId, 1, chatMessage, "Video", groupId));
                            ChatUtils.SaveOrUpdateChatMsgToDB(groupId, "", accoutUserId + "", jsonString, 1, 0, timestamp, 1, currentMsgId, chatMessage, "Video");
                            ChatUtils.saveGroupMessageRecord(groupId, "", accoutUserId + "", jsonString, 1, 0, timestamp, currentMsgId, chatMessage, "Video");
                            chatObserver.sendMessage(imMessage.getMessage(), null);
                        }, throwable -> {
                            LoadingDiaogDismiss();
                            showHint(ErrorHanding.handleError(throwable));
                        }));
    }


    @Override
    public void detachView() {
        super.detachView();
        // Unregisters first so no bus event reaches this presenter after the observer has stopped.
        RxBus.get().unregister(this);
        chatObserver.stop();
    }

    private void bindChatFile(String anscloudUUID, String timUUID) {
        // Links an HTTP upload id with the IM-side file id. On success only the loading dialog
        // closes; on failure the error text is shown.
        addSubscrebe(mHttpApi.bindChatFile(anscloudUUID, timUUID)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(

                        dataMap -> {
                            LoadingDiaogDismiss();
                        }, throwable -> {
                            LoadingDiaogDismiss();
                            showHint(ErrorHanding.handleError(throwable));
                        }));
    }

    @Subscribe(tags = {@Tag("AudioUUIDEvent")}, thread = EventThread.MAIN_THREAD)
    public void AudioUUIDEvent(String timUUID) {
        // Uses whatever audio upload id was stored last, so it pairs with the most recent
        // completed upload.
        bindChatFile(Audio_anscloudUUID, timUUID);
    }

    @Subscribe(tags = {@Tag("VideoUUIDEvent")}, thread = EventThread.MAIN_THREAD)
    public void VideoUUIDEvent(String timUUID) {
        // Uses whatever video upload id was stored last, so it pairs with the most recent
        // completed upload.
        bindChatFile(Vidio_anscloudUUID, timUUID);
    }
}
