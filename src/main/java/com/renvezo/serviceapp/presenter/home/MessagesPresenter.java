/*
 * Drives the conversation list screen: it loads the stored conversation rows for the logged-in
 * account from the local database, attaches unread counts, and hands them to the view. It then
 * keeps the list and title current by listening on the RxBus event bus. The presenter registers
 * with the bus in its constructor and unregisters in detachView, which also stops the message
 * observer. initDataAndLoadData has to run first, because it sets the account id that every later
 * reload queries by.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.imObserver.MessageListObserver;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.im.model.MessageDto;
import com.renvezo.serviceapp.ui.home.C2CChatActivity;
import com.renvezo.serviceapp.ui.home.GroupChatActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.LiteDb;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

public class MessagesPresenter extends BasePresenter<MessagesContract.View> implements MessagesContract.Presenter{


    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
        if(messageListObserver != null){
            messageListObserver.stop();
        }
    }

    /**
     * Logged-in account id, captured in initDataAndLoadData; it stays 0 until then, and
     * getMessageDto filters rows by its string form.
     */
    int AccountUserId;
    public MessagesPresenter(Activity activity, IView view) {
        super(activity, (MessagesContract.View) view);
        RxBus.get().register(this);
    }

    /**
     * Created in initDataAndLoadData and stopped in detachView; the null check there covers a
     * detach that happens before init.
     */
    MessageListObserver messageListObserver;
    @Override
    public void getDataRv(List callData) {

    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
    }

    @Override
    public void onLoadMore(boolean isReload) {
        pageIndex++;
    }

    /**
     * Page counter: onRefresh resets it to 0 and onLoadMore adds one per call.
     */
    int pageIndex = 0;
    @Override
    public void initDataAndLoadData() {
        AccountUserId = LoginInfo.getInstance().getId();
        messageListObserver = new MessageListObserver();
        getMessageDto();
    }

    private void getMessageDto(){
        // Selects rows whose userAccount column equals the account id as text, newest timeStamp
        // first, so the latest conversation sits at the top.
        QueryBuilder qb = new QueryBuilder(MessageDto.class).whereEquals("userAccount",AccountUserId+"").appendOrderDescBy("timeStamp");
        List<MessageDto> messageDtoList = LiteDb.getInstance().query(qb);
        // A null or empty result skips the counting and is passed to the view unchanged.
        if(messageDtoList != null && messageDtoList.size() >0){
            for(MessageDto messageDto : messageDtoList){
                // A one-to-one chat is counted per target account; every other type is counted per
                // group id.
                if(MessageDto.CHAT_C2C == messageDto.getChatType() ){
                    messageDto.setNoReadNum(ChatUtils.getNoReadNum(AccountUserId+"",messageDto.getTargetAccount()));
                }else {
                    messageDto.setNoReadNum(ChatUtils.getNoReadGroupNum(AccountUserId+"",messageDto.getGroupId()));
                }
            }
        }
        mView.setDataRv(messageDtoList);
    }


    /**
     * Both tags run the same refresh: the title shows the total unread count, or 0 when no one is
     * logged in (id 0), and then the list is reloaded from the database. The id is read afresh
     * from LoginInfo here, while the reload uses the stored AccountUserId.
     */
    @Subscribe(tags = { @Tag("ReceiveMessageUpdateList"),@Tag("refreshMessageList")},thread = EventThread.MAIN_THREAD)
    public void ReceiveMessageUpdateList(CommonEvent commonEvent){
        if(LoginInfo.getInstance().getId() != 0){
            int allNoReadNum = ChatUtils.getAllNoReadNum(LoginInfo.getInstance().getId() + "");
            mView.setTitle(allNoReadNum);
        }else {
            mView.setTitle(0);
        }
        getMessageDto();
    }

    /**
     * 获取chat用户信息
     * @param account
     */
    @Subscribe(tags = { @Tag("getChatUserInfoEvent") },thread = EventThread.MAIN_THREAD)
    public void getChatUserInfoEvent(String account){
        // Requests the profile of the given account; the result comes back as a
        // getUsersProfileSuccess event, handled below by redrawing the list.
        TIMGroupUtil timGroupUtil = new TIMGroupUtil();
        timGroupUtil.getUsersProfile(account+"");
    }

    /**
     * 获取用户信息成功 刷新聊天记录
     * @param commonEvent
     */
    @Subscribe(tags = { @Tag("getUsersProfileSuccess") },thread = EventThread.MAIN_THREAD)
    public void getUsersProfileSuccess(CommonEvent commonEvent){
        mView.notifyDataSetChanged();
    }

    /**
     * Passes the connection status value straight to the same setTitle that the unread total uses.
     */
    @Subscribe(tags = { @Tag("onImConnectionStatus") },thread = EventThread.MAIN_THREAD)
    public void onImConnectionStatus(Integer connectionStatus){
        mView.setTitle(connectionStatus);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Resolves the tapped row from the view's current list, so position must index that list.
        MessageDto messageDto = (MessageDto)mView.getDataRv().get(position);
        // An empty groupId opens a one-to-one chat, otherwise a group chat. targetAccount must
        // parse as an integer, or Integer.valueOf throws NumberFormatException. NickName is added
        // only when the user is found locally.
        if(TextUtils.isEmpty(messageDto.getGroupId())){
            UserInfo userInfo = ChatUtils.getUserInfoFromDb(Integer.valueOf(messageDto.getTargetAccount()));
            Bundle bundle = new Bundle();
            if(userInfo != null){
                bundle.putString("NickName",userInfo.getNickname()+"");
            }
            bundle.putInt("UserId", Integer.valueOf(messageDto.getTargetAccount()));
            AppUtils.jump(mActivity , C2CChatActivity.class,bundle);
        }else {
            // Looks up group info by group id and owning account; a missing record leaves
            // GroupName as an empty string.
            GroupInfoDto groupInfoDto = ChatUtils.getGroupInfo(messageDto.getGroupId(),messageDto.getUserAccount());
            String groupName = "";
            if(groupInfoDto != null){
                groupName = groupInfoDto.getGroupName();
            }
            Bundle bundle = new Bundle();
            bundle.putString("GroupId", messageDto.getGroupId());
            bundle.putString("GroupName", groupName);
            AppUtils.jump(mActivity , GroupChatActivity.class,bundle);
        }
    }
}
