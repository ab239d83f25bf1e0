/*
 * Drives a one-to-one chat screen. It loads the stored history for the current account and target
 * user from the local database and shows it ten items at a time, adding older pages on
 * pull-to-refresh. It builds text, image, voice, video and hint messages, adds each to the
 * on-screen list and writes it to the database. All of these except hints are also sent through a
 * ChatObserver. Incoming messages, send-status updates, reward picks, voice-listened marks and
 * file ids to bind all arrive as RxBus events; registration starts in the constructor and ends in
 * detachView. Voice and video files are first uploaded over HTTP, and the returned id is held in a
 * field until a matching UUID event pairs it with the IM file id. initDataAndLoadData must run
 * before the other methods, since it sets the target user, creates chatObserver and fills the
 * list.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.entity.event.SendMsgStatusEvent;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.im.MediaUtil;
import com.renvezo.serviceapp.im.imObserver.ChatObserver;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.AudioMsg;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.CustomMessage;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.im.model.ImMessage;
import com.renvezo.serviceapp.im.model.ImageMessage;
import com.renvezo.serviceapp.im.model.ImgMsg;
import com.renvezo.serviceapp.im.model.TextMessage;
import com.renvezo.serviceapp.im.model.TextMsg;
import com.renvezo.serviceapp.im.model.VideoMessage;
import com.renvezo.serviceapp.im.model.VideoMsg;
import com.renvezo.serviceapp.im.model.VoiceMessage;
import com.renvezo.serviceapp.ui.home.C2CInfoActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.DialogUtils;
import com.renvezo.serviceapp.utils.FileUtils;
import com.renvezo.serviceapp.utils.ImgUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.MultipartUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.ToastUtil;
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

public  class C2CChatPresenter extends BasePresenter<C2CChatContract.View>
        implements C2CChatContract.Presenter {

    /**
     * Own account id, read from LoginInfo. It is joined with targetUserId as strings to key every
     * stored record and history query.
     */
    int accoutUserId;
    /**
     * User being chatted with. It is set from the UserId extra, then replaced by the local user
     * record when one exists. Incoming messages for any other target are ignored.
     */
    int targetUserId;
    String targetNickName;

    /**
     * 消息持有者
     */
    ChatObserver chatObserver;
    /**
     * Paging state. pagesize is fixed at ten, and pagecount is the history size divided by ten,
     * rounded up. remainder_count is the size of the partial oldest page, 0 when the size divides
     * evenly. cur_pagecount counts pages on screen, starts at 1 and grows with each
     * pull-to-refresh. pagecount stays 0 when there is no history.
     */
    int pagesize=10;
    int pagecount=0;
    int cur_pagecount=1;
    int remainder_count=0;
    /**
     * recoverlist holds the whole history, oldest first. chatdtolist is what the view shows: it
     * starts as the newest slice of recoverlist, then grows as older pages are prepended and new
     * messages are appended.
     */
    List<ChatDto> recoverlist;
    List<ChatDto> chatdtolist;
    /**
     * Id of the last received message, compared against the next incoming one to drop a repeated
     * delivery.
     */
    String msgId;
    int pigNum;
    /**
     * rewardNum keeps the last amount picked in the reward dialog. It is not reset after a reward
     * is sent, so a later confirm reuses it.
     */
    int rewardNum;
    /**
     * Server ids returned by the last voice and last video upload, held until the matching UUID
     * event binds them to the IM file id. A second upload before that event overwrites the first
     * id.
     */
    String Audio_anscloudUUID,Vidio_anscloudUUID;


    /**
     * Registers with RxBus at once, so the handlers below can fire as soon as the presenter
     * exists, even before initDataAndLoadData.
     */
    public C2CChatPresenter(Activity activity, C2CChatContract.View view) {
        super(activity, view);
        RxBus.get().register(this);
    }

    /**
     * Reverses the constructor's RxBus registration and stops the observer. chatObserver is only
     * created in initDataAndLoadData, so that must have run before this.
     */
    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
        chatObserver.stop();
    }

    @Override
    public void onBackEvent() {
        //修改未读数为0；
        ChatUtils.setUserChatRecordReaded(accoutUserId+"",targetUserId+"");
        // Tells the message list screen to reload, so it shows the cleared unread count before
        // this screen closes.
        RxBus.get().post("refreshMessageList",new CommonEvent());
        mActivity.finish();
    }

    @Override
    public void onOptionEvent() {
        //个人信息
        Bundle bundle= new Bundle();
        // The target user goes under UserId and the own account under ID.
        bundle.putInt("UserId",targetUserId);
        bundle.putInt("ID",accoutUserId);
        AppUtils.jump(mActivity,C2CInfoActivity.class,bundle);
    }

    /**
     * Each pull-to-refresh prepends the next older page of recoverlist. Example with 25 stored
     * messages: pagecount is 3, remainder_count is 5, and the first screen shows indices 15 to 24.
     * The first pull makes cur_pagecount 2, below 3, so the slice from 30-30+5 = 5 to (3-2)*10+5 =
     * 15 is prepended. The second pull makes it 3, equal to pagecount, so the partial slice 0 to 5
     * is prepended and refresh is switched off. Further pulls only keep it off.
     */
    @Override
    public void onRefresh() {
        cur_pagecount++;

            // Last page: only the oldest remainder_count items are left, and with no remainder the
            // slice is empty. recoverlist is non-null here, because pagecount only rises above
            // zero when history was found.
            if (cur_pagecount - pagecount == 0) {
                mView.setPullRefreshEnable(false);//不能刷新
                List<ChatDto> templist = recoverlist.subList(0, remainder_count);
                // A new list is built so the older slice comes first and the items already shown
                // keep their order after it.
                List<ChatDto> templistAll = new ArrayList<>();

                templistAll.addAll(templist);
                templistAll.addAll(chatdtolist);

                chatdtolist = templistAll;

                mView.setDataRv(chatdtolist);

            }

            if(cur_pagecount<pagecount){
                mView.setPullRefreshEnable(true);//能刷新
                // Start index of the next older ten, counted back from the end with the partial
                // page at the front. The end index is where the previously shown page began.
                int mod=pagecount*pagesize-(cur_pagecount+1)*pagesize+remainder_count;
                List<ChatDto> templist = recoverlist.subList(mod,((pagecount-cur_pagecount) * pagesize + remainder_count));
                List<ChatDto> templistAll = new ArrayList<>();

                templistAll.addAll(templist);
                templistAll.addAll(chatdtolist);

                chatdtolist = templistAll;

                mView.setDataRv(chatdtolist);
                // Fixed position 12, just past the ten inserted items, so the view stays near the
                // join rather than jumping to the top.
                mView.scrollToPosition(12);
            }
            // Also reached on the first pull when there was no history or only one page, since
            // pagecount is then 0 or 1.
            if(cur_pagecount>pagecount){
                mView.setPullRefreshEnable(false);//不能刷新
            }
        // Ends the refresh animation whichever branch ran.
        mView.stopRefresh(true);
    }



    @Override
    public void onLoadMore(boolean isReload) {

    }
    //图片消息
    @Override
    public void setUriBitmap(String imgUri) {
        // An empty path means the picker returned nothing usable.
        if (TextUtils.isEmpty(imgUri)) {
            showHint("选取失败，请重新选择！");
            return;
        }
        // The picked image is scaled and written to a new file first. The size limit below applies
        // to that saved file, not to the picked original.
        Bitmap bm =ImgUtils.resizesBitmap(imgUri);
        if (bm != null) {
            String filePath = ImgUtils.saveImgFile(mActivity, bm);
            if (TextUtils.isEmpty(filePath)) {
                showHint("选取失败，请重新选择！");
                return;
            }
            File img = new File(filePath);
            if (img.exists() && img.length() > 0) {
                // 10 * 1024 * 1024 = 10485760 bytes. Larger saved images are rejected before
                // anything is shown or stored.
                if (img.length() > 10 * 1024 * 1024) {
                    showHint("图片过大，发送失败！");
                    return;
                }
                // The same timestamp and msgId go to the on-screen item and to both database
                // writes, so a later send-status event can find the item by msgId.
                long timestamp = System.currentTimeMillis();
                ImgMsg bean = new ImgMsg();
                bean.setType("Image");
                bean.setW(bm.getWidth());
                bean.setH(bm.getHeight());
                bean.setFilePath(filePath);
                TIMImageElem imgElem = new TIMImageElem();
                imgElem.setPath(filePath);
                imgElem.setLevel(0);
                bean.setElem(imgElem);
                //加入列表展示
                String chatMessage = JsonUtils.toJson(bean);
                ImMessage msg = new ImageMessage(filePath,true,"");
                String msgBody = JsonUtils.toJson(msg.getMessage());
                String msgId = msg.getMessage().getMsgId();
                setChatdtolist(new ChatDto(targetUserId+"", accoutUserId+"", chatMessage, timestamp, 0, 1, msgId, 2, msgBody, "Image"));
                //保存到数据库
                ChatUtils.SaveOrUpdateChatMsgToDB(targetUserId+"", accoutUserId+"", chatMessage, 2, 0, timestamp, 1, msgId, msgBody, "Image");
                // Two stores are written with the same arguments, except for the extra value
                // passed only to the first call.
                ChatUtils.saveMessageRecord(targetUserId+"", accoutUserId+"", chatMessage, 2, 0, timestamp, msgId, msgBody, "Image");
                //发送腾讯服务器
                chatObserver.sendMessage(msg.getMessage(), null);
            } else {
                showHint("图片不存在！");
            }
        } else {
            showHint("选取失败，请重新选择！");
        }
    }

    @Override
    public void getDataRv(List t) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void initDataAndLoadData() {
        // Account id and coin balance come from the logged-in session; the balance is later passed
        // to the reward dialog.
        accoutUserId=LoginInfo.getInstance().getId();
        pigNum=LoginInfo.getInstance().getPigCoins();
        Bundle management= mActivity.getIntent().getExtras();
        // Missing extras leave targetUserId at 0 and the nickname null, unless the local lookup
        // below finds a record.
        if (management.containsKey("UserId")){
            targetUserId =management.getInt("UserId");
        }
        if (management.containsKey("NickName")){
            targetNickName=management.getString("NickName");
        }

        // A stored profile for the target replaces both the id and the nickname taken from the
        // extras.
        UserInfo userInfo=ChatUtils.getUserInfoFromDb(targetUserId);
        if (userInfo!=null){
            targetUserId=userInfo.getId();
            targetNickName=userInfo.getNickname();
        }
        // Requests the target's profile through TIMGroupUtil. getUsersProfileSuccess below only
        // redraws the list when that event arrives.
        getChatUserInfoEvent(targetUserId+"");

        mView.setTitle(targetNickName);
        //绑定会话及监听消息
        chatObserver = new ChatObserver("" + targetUserId, TIMConversationType.C2C);
        //处理当前消息的所有未读消息
        chatObserver.readMessages();

        //初始化聊天数据列表
        initChatData();
    }

    //初始化聊天数据列表
    private void initChatData(){
        // History is read oldest first, so the newest messages sit at the end of recoverlist.
        recoverlist=LiteDb.getInstance().query(new QueryBuilder(ChatDto.class)
                .whereEquals("targetAccount", targetUserId+"")
                .whereAppendAnd()
                .whereEquals("userAccount", accoutUserId+"")
                // 群聊记录的 targetAccount 是发送者，按 groupId 为空只取单聊
                .whereAppendAnd()
                .whereEquals("groupId", null)
                .orderBy("timeStamp")
        );

        // Paging starts over on each load. Example: 25 records give remainder_count 5 and
        // pagecount 3. The start index 3*10 - 2*10 + 5 = 15 then shows the newest ten, indices 15
        // to 24. With ten or fewer records the whole list is shown.
        cur_pagecount=1;
        if(recoverlist!=null&&recoverlist.size()>0) {
            remainder_count=recoverlist.size() % pagesize;
            if (remainder_count>0) {
                pagecount =recoverlist.size() / pagesize+1;
            }else{
                pagecount =recoverlist.size() / pagesize;
            }
            if(pagecount>1){
                // Here chatdtolist is a subList view over recoverlist, and with one page it is
                // recoverlist itself. Until onRefresh builds a new list, items appended through it
                // are reflected in recoverlist.
                chatdtolist = recoverlist.subList(pagecount * pagesize-(cur_pagecount+1)*pagesize+remainder_count, recoverlist.size());
            }else{
                chatdtolist=recoverlist;
            }


            // Nothing is shown when there is no history. chatdtolist then stays null until the
            // first sent or received message creates it.
            mView.setDataRv(chatdtolist);
            mView.scrollToPosition(chatdtolist.size()-1);
        }


    }

    @Subscribe(tags = {@Tag("onChatReceiveMsg")}, thread = EventThread.MAIN_THREAD)
    public void onChatReceiveMsg(CommonEvent event) {
        // Only the most recent received id is compared, so this drops a back-to-back repeat of the
        // same message.
        ChatDto chatDto= (ChatDto) event.event;
        if (TextUtils.equals(msgId,chatDto.getMsgId())){
            return;
        }
        //判断请求刷新的是否是当前窗口
        if (!TextUtils.equals(chatDto.getTargetAccount(), targetUserId+"")) {
            return;
        }

        // Every incoming message is parsed as HintMsg to read its action. Action 1 with a positive
        // coin count shows a reward toast and action 2 a praise toast; any other action only adds
        // the item.
        HintMsg chatMessage = JsonUtils.fromJson(chatDto.getChatMessage(), HintMsg.class);
        if (chatMessage.getAction()==1&&chatMessage.coins>0){
            ToastUtil.showCustomToast(mActivity,"被赏 "+chatMessage.coins+" 猪币",R.drawable.ic_chat_praise);
        }
        if (chatMessage.getAction()==2){
            ToastUtil.showCustomToast(mActivity,"收到 赞 一个",R.drawable.ic_chat_in_coin);
        }
        Logger.e("聊天室消息接收到＝＝＝＝＝");
        //刷新界面
        msgId=chatDto.getMsgId();
        if (chatdtolist==null){
            chatdtolist=new ArrayList<>();
        }
        chatdtolist.add(chatDto);

        mView.setDataRv(chatdtolist);
        // Scrolls to the last item the view reports, which is the one just added.
        mView.scrollToPosition(mView.getDataRv().size()-1);
    }

    @Subscribe(tags = {@Tag("onSendMessageStatus")}, thread = EventThread.MAIN_THREAD)
    public void onSendMessageStatus(SendMsgStatusEvent sendMsgStatusEvent) {
        // This local msgId hides the field of the same name, so the deduplication id is left
        // untouched.
        String msgId=sendMsgStatusEvent.getMsgId();
        int sendStatus=sendMsgStatusEvent.getSendStatus();
        Logger.e("sendStatus==="+sendStatus+"---"+"onSendMessageStatus=msgId="+msgId);
        changeSendStatus(sendStatus,msgId,sendMsgStatusEvent.getSoundElem());
    }
    //赞
    @Override
    public void doGood() {
        showLoading();
        // The praise hint is added locally only after the server accepts the praise.
        addSubscrebe(mHttpApi.plusPraise(accoutUserId, targetUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(result -> {
                    LoadingDiaogDismiss();
                    sendHintMsg("点了一个赞");
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                })
        );
    }
    //打赏邀请:::打赏金额选择
    @Override
    public void doCoin() {
        // The dialog gets the current coin balance. The picked amount and the confirm are handled
        // by onClickReward and onClickRewardSure.
        Dialog rewardDialog = DialogUtils.createRewardDialog(mActivity,pigNum);
        if (!mActivity.isFinishing()) {
            rewardDialog.show();
        }
    }
    @Subscribe(tags = {@Tag("onClickReward")}, thread = EventThread.MAIN_THREAD)
    public void onClickReward(String coin) {
        // Integer.valueOf throws NumberFormatException on text that is not a whole number.
        rewardNum=Integer.valueOf(coin);
    }
    @Subscribe(tags = { @Tag("onClickRewardSure")}, thread = EventThread.MAIN_THREAD)
    public void onClickRewardSure(CommonEvent event) {
        // Zero or less, including the initial 0 before any pick, stops the reward here.
        if(rewardNum<=0){
            showHint("请选择打赏猪币");
            return;
        }
        doReward(accoutUserId,targetUserId,rewardNum);
    }

    @Subscribe(tags = {@Tag("onChangeAudioListened")}, thread = EventThread.MAIN_THREAD)
    public void onChangeAudioListened(String msgId) {
        changeAudioListened(msgId);
    }
    @Subscribe(tags = {@Tag("sendVideoMsg")}, thread = EventThread.MAIN_THREAD)
    public void sendVideoMsg(String videoPath) {
        sendVideo(videoPath);
    }

    /**
     * Updates the first item with the given msgId. For a voice item, when a sound element is
     * supplied, that element is also written back into its JSON. The database update and redraw
     * only happen when the item is in the current list; a status for a message not on screen is
     * dropped.
     */
    private void changeSendStatus(int sendStatus,String msgId,TIMSoundElem soundElem){
        if (chatdtolist == null) {
            return;
        }
        for (int i = 0,size=chatdtolist.size(); i <size ; i++) {
            ChatDto dto=chatdtolist.get(i);

            if (TextUtils.equals(dto.getMsgId(),msgId)){
                dto.setMsgStatus(sendStatus);
                if (soundElem!=null&&TextUtils.equals(ChatUtils.getMsgType(dto.getChatMessage()),"Audio")){
                    AudioMsg audioMsg= JsonUtils.fromJson(dto.getChatMessage(), AudioMsg.class);
                    audioMsg.setElem(soundElem);
                    dto.setChatMessage(JsonUtils.toJson(audioMsg));
                }
                ChatUtils.changeSendStatus(sendStatus,msgId,soundElem);
                mView.notifyDataSetChanged();
                return;
            }
        }
    }
    private void sendVideo(String videoPath) {

        doVodioVoice(videoPath);
    }

    /**
     * Marks a voice item as listened by rewriting isRead in its JSON. Only the in-memory item
     * changes, and no database call is made here.
     */
    private void changeAudioListened(String msgId){
        for (int i = 0,size=chatdtolist.size(); i <size ; i++) {
            ChatDto dto=chatdtolist.get(i);
            if (TextUtils.equals(dto.getMsgId(),msgId)){
                if (TextUtils.equals(ChatUtils.getMsgType(dto.getChatMessage()),"Audio")){
                    AudioMsg audioMsg= JsonUtils.fromJson(dto.getChatMessage(), AudioMsg.class);
                    audioMsg.setIsRead(1);
                    dto.setChatMessage(JsonUtils.toJson(audioMsg));
                }
                return;
            }
        }
    }
    /*添加消息到列表并刷新界面*/
    private void setChatdtolist(ChatDto chatDto) {
        // An empty or missing list is replaced by a fresh ArrayList rather than appended to.
        if(chatdtolist!=null&&chatdtolist.size()>0){
            chatdtolist.add(chatDto);
        }else{
            chatdtolist=new ArrayList<>();
            chatdtolist.add(chatDto);
        }

        mView.setDataRv(chatdtolist);
        // No scroll for the very first item, since it is already in view at the top.
        if (chatdtolist.size()>1) {
            mView.scrollToPosition(chatdtolist.size()-1);
        }
    }
    //加入通讯录
    @Override
    public void doFri() {
        showLoading();
        addSubscrebe(mHttpApi.addToContacts(accoutUserId, targetUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(result -> {
                    LoadingDiaogDismiss();
                    // Lets the contacts screen reload once the server has accepted the add.
                    RxBus.get().post("refreshToContacts", new CommonEvent());
                    showHint("已加入通迅录");
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }
    //音频消息
    @Override
    public void endSendVoice(int audioLength, String recorderPath) {
        doAudioVoice(audioLength, recorderPath);
    }


    /**
     * Hint messages, such as praise and reward notices, are only shown and stored locally. Unlike
     * the other senders, this one never calls chatObserver.sendMessage.
     */
    private void sendHintMsg(String msg) {
        HintMsg hintMsg = new HintMsg("Hint",msg);
        long timestamp = System.currentTimeMillis();
        String chatMessage = JsonUtils.toJson(hintMsg);
        ImMessage message = new CustomMessage(msg);
        String msgBody = JsonUtils.toJson(message.getMessage());
        String msgId = message.getMessage().getMsgId();
        setChatdtolist(new ChatDto(targetUserId+"", accoutUserId+"", chatMessage, timestamp, 0, 1, msgId, 1, msgBody, "Hint"));

        //保存到数据库,即展示内容
        ChatUtils.SaveOrUpdateChatMsgToDB(targetUserId+"", accoutUserId+"", chatMessage, 1, 0, timestamp, 1, msgId, msgBody, "Hint");
        ChatUtils.saveMessageRecord(targetUserId+"", accoutUserId+"", chatMessage, 1, 0, timestamp, msgId, msgBody, "Hint");
    }
    //文本消息
    @Override
    public void sendText(String msg) {
        // Follows the same order as the other senders: build the display JSON and IM message, show
        // the item, write both stores, then hand the message to the observer.
        String chatMessage = JsonUtils.toJson(new TextMsg("Text",msg));
        long timestamp = System.currentTimeMillis();
        ImMessage message = new TextMessage(msg,null);
        String msgBody = JsonUtils.toJson(message.getMessage());
        String msgId = message.getMessage().getMsgId();

        setChatdtolist(new ChatDto(targetUserId+"", accoutUserId+"", chatMessage, timestamp, 0, 1, msgId, 2, msgBody, "Text"));
        //保存到数据库
        ChatUtils.SaveOrUpdateChatMsgToDB(targetUserId+"", accoutUserId+"", chatMessage, 2, 0, timestamp, 1, msgId, msgBody,"Text");
        ChatUtils.saveMessageRecord(targetUserId+"", accoutUserId+"", chatMessage, 2, 0, timestamp, msgId, msgBody,"Text");
        chatObserver.sendMessage(message.getMessage(), null);
    }
    //打赏
    public void doReward(int accountId,int targetId, int pigNum) {
        showLoading();
        addSubscrebe(mHttpApi.reward(accountId,targetId,pigNum)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(result -> {
                    LoadingDiaogDismiss();
                    sendHintMsg("打赏了"+pigNum+"猪币");
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

    //音频处理
    public void doAudioVoice(final int audioLength, String recorderPath) {
        // The recording is uploaded first. The local item, database rows and IM send all happen
        // only inside the success callback, so a failed upload leaves only an error hint.
        Map<String, RequestBody> files = MultipartUtil.getFilesBody(recorderPath, "file");
        addSubscrebe(mHttpApi.uploadChatFile(files)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(s -> {
                    LoadingDiaogDismiss();
                    // Kept for AudioUUIDEvent, which binds it to the IM file id.
                    Audio_anscloudUUID=s;
                    long timestamp = System.currentTimeMillis();
                    AudioMsg audioMsg = new AudioMsg();
                    audioMsg.setType("Audio");
                    audioMsg.setDuration(audioLength);
                    audioMsg.setFilepath(recorderPath);
                    audioMsg.setIsRead(1);//发送的语音都是成功的已读

                    String msg = JsonUtils.toJson(audioMsg);
                    TIMSoundElem soundElem = new TIMSoundElem();
                    soundElem.setDuration(audioLength);
                    soundElem.setPath(recorderPath);
                    ImMessage message = new VoiceMessage(soundElem,"");
                    String msgBody = JsonUtils.toJson(message.getMessage());
                    String msgId = message.getMessage().getMsgId();
                    setChatdtolist(new ChatDto(targetUserId+"", accoutUserId+"", msg, timestamp, 0, 1, msgId, 1, msgBody, "Audio"));
                    //保存到数据库
                    ChatUtils.SaveOrUpdateChatMsgToDB(targetUserId+"", accoutUserId+"", msg, 1, 0, timestamp, 1, msgId, msgBody,"Audio");
                    ChatUtils.saveMessageRecord(targetUserId+"", accoutUserId+"", msg, 1, 0, timestamp, msgId, msgBody,"Audio");
                    //发送腾讯服务器
                    chatObserver.sendMessage(message.getMessage(), null);
                }, e -> {
                    LoadingDiaogDismiss();
                    showHint(ErrorHanding.handleError(e));
                }));
    }
    //视频处理
    public void doVodioVoice(String mVodioPath) {
        //拷贝文件到app子目录
        String videoPath =FileUtils.getCacheFilePath(mVodioPath);
        // The upload and the IM element both use the copied cache path, not the path passed in.
        Map<String, RequestBody> files = MultipartUtil.getFilesBody(videoPath, "file");
        addSubscrebe(mHttpApi.uploadChatFile(files)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(s -> {
                    LoadingDiaogDismiss();
                    // Kept for VideoUUIDEvent, which binds it to the IM file id.
                    Vidio_anscloudUUID=s;
                    TIMVideoElem videoElem = new TIMVideoElem();
                    videoElem.setVideoPath(videoPath);
                    // ThumbnailUtils returns null when no frame can be read. The snapshot file and
                    // size are then left unset.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                    if (bitmap != null) {
                        videoElem.setSnapshotPath(FileUtils.createFile(bitmap, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())));
                    }
                    // The snapshot is always attached, with type PNG. Its width and height stay
                    // unset when no thumbnail was made.
                    TIMSnapshot snap = new TIMSnapshot();
                    snap.setType("PNG");
                    if (bitmap != null) {
                        snap.setHeight(bitmap.getHeight());
                        snap.setWidth(bitmap.getWidth());
                    }
                    TIMVideo timVideo = new TIMVideo();
                    timVideo.setType("MP4");

                    // Duration is read from the copied file.
                    int duration = MediaUtil.getInstance().getDuration(videoPath);
                    timVideo.setDuaration(duration);
                    videoElem.setSnapshot(snap);
                    videoElem.setVideo(timVideo);

                    long timestamp = System.currentTimeMillis();
                    VideoMsg videoMsg = new VideoMsg();
                    // The stored type string matches the ChatDto and DB type "Video".
                    videoMsg.setType("Video");
                    videoMsg.setFilepath(videoPath);
                    videoMsg.setElem(videoElem);

                    String msg = JsonUtils.toJson(videoMsg);
                    ImMessage message = new VideoMessage(videoElem);
                    String msgBody = JsonUtils.toJson(message.getMessage());
                    String msgId = message.getMessage().getMsgId();
                    setChatdtolist(new ChatDto(targetUserId+"", accoutUserId+"", msg, timestamp, 0, 1, msgId, 1, msgBody, "Video"));
                    //保存到数据库
                    ChatUtils.SaveOrUpdateChatMsgToDB(targetUserId+"", accoutUserId+"", msg, 1, 0, timestamp, 1, msgId, msgBody,"Video");
                    ChatUtils.saveMessageRecord(targetUserId+"", accoutUserId+"", msg, 1, 0, timestamp, msgId, msgBody,"Video");
                    //发送腾讯服务器
                    chatObserver.sendMessage(message.getMessage(), null);
                }, e -> {
                    LoadingDiaogDismiss();
                    showHint(ErrorHanding.handleError(e));
                })
        );
    }
    //提交已上传文件的标识
    private void bindChatFile(String anscloudUUID,String timUUID) {
        // Pairs the server upload id with the IM file id. On success it only dismisses the loading
        // dialog.
        addSubscrebe(mHttpApi.bindChatFile(anscloudUUID,timUUID)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(result -> {
                    LoadingDiaogDismiss();
                }, e -> {
                    LoadingDiaogDismiss();
                    showHint(ErrorHanding.handleError(e));
                }));
    }
    @Subscribe(tags = {@Tag("AudioUUIDEvent")}, thread = EventThread.MAIN_THREAD)
    public void AudioUUIDEvent(String timUUID) {
        // Uses whatever the last voice upload stored. If this event arrives before any upload has
        // finished, the id passed on is null.
        bindChatFile(Audio_anscloudUUID,timUUID);
    }
    @Subscribe(tags = {@Tag("VideoUUIDEvent")}, thread = EventThread.MAIN_THREAD)
    public void VideoUUIDEvent(String timUUID) {
        // Same pairing for video, using the id from the last video upload.
        bindChatFile(Vidio_anscloudUUID,timUUID);
    }

    //获取目标用户信息
    @Subscribe(tags = {@Tag("getChatUserInfoEvent")}, thread = EventThread.MAIN_THREAD)
    public void getChatUserInfoEvent(String userId) {
        // Also called directly from initDataAndLoadData with the target id already turned into a
        // string.
        TIMGroupUtil util = new TIMGroupUtil();
        util.getUsersProfile(userId + "");
    }

    @Subscribe(tags = {@Tag("getUsersProfileSuccess")}, thread = EventThread.MAIN_THREAD)
    public void getUsersProfileSuccess(CommonEvent event) {
        // Only asks the view to redraw the list; no list data changes here.
        mView.notifyDataSetChanged();
    }


}
