package com.renvezo.serviceapp.presenter.index;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.imObserver.MessageListObserver;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.CustomMessage;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the index screen. It listens on the RxBus for group membership and message events,
 * and turns join or quit notices into local hint messages.
 */
public class IndexPresenter extends BasePresenter<IndexContract.View>
        implements IndexContract.Presenter {


    /**
     * Registers with the RxBus as soon as it is built, so tagged events can reach this presenter
     * before any data is loaded.
     */
    public IndexPresenter(Activity activity, IView view) {
        super(activity, (IndexContract.View) view);
        RxBus.get().register(this);
    }

    /**
     * Unregisters from the bus once the view is detached, so later events no longer call into a
     * view that has gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
        messageListObserver.stop();
    }

    /**
     * 首页在时就存下收到的消息并更新角标（消息页要点开才建，默认是"我的"）
     */
    MessageListObserver messageListObserver = new MessageListObserver();

    /**
     * Shared by two tags, so both a received message and a list refresh recompute the badge from
     * the local store.
     */
    @Subscribe(
            tags = {@Tag("ReceiveMessageUpdateList"),
                    @Tag("refreshMessageList")},
            thread = EventThread.MAIN_THREAD)
    public void ReceiveMessageUpdateList(CommonEvent event) {
        Logger.e("LoginInfo.getInstance().getId()=" + LoginInfo.getInstance().getId());
        // An id of 0 means nobody is logged in, so the badge is cleared and no lookup is made.
        if (LoginInfo.getInstance().getId() != 0) {
            // The id is turned into a String because the unread count is keyed by the text form of
            // the id.
            int allNoReadNum = ChatUtils.getAllNoReadNum(LoginInfo.getInstance().getId() + "");
            mView.setMsgNum(allNoReadNum);
        } else {
            mView.setMsgNum(0);
        }
    }

    /**
     * Loading the group list goes through the same handler as the bus tag, so both paths behave
     * the same.
     */
    @Override
    public void initDataAndLoadData() {
        getGroupListEvent(new CommonEvent());
    }

    @Subscribe(tags = {@Tag("getGroupPersonnelList")},
            thread = EventThread.MAIN_THREAD)
    public void getGroupPersonnelList(String communityId) {
        TIMGroupUtil timGroupUtil = new TIMGroupUtil();
        timGroupUtil.getGroupMembers(communityId);
    }

    /**
     * Handles a member joining. event.type carries the community id and event.event carries the
     * list of new members.
     */
    @Subscribe(tags = {@Tag("GroupMemberJoinEvent")},
            thread = EventThread.MAIN_THREAD)
    public void GroupMemberJoinEvent(Common3Event event) {
        String communityId = (String) event.type;
        List<TIMGroupMemberInfo> timGroupMemberInfoList = (List<TIMGroupMemberInfo>) event.event;
        List<String> userIDList = new ArrayList<String>();
        // Members already known in the local database get their hint written at once. Unknown ones
        // are collected and looked up remotely in a single batch.
        for (TIMGroupMemberInfo tIMGroupMemberInfo : timGroupMemberInfoList) {
            // Integer.valueOf throws on a member id that is not numeric, and that stops the whole
            // loop.
            UserInfo userInfo = ChatUtils.getUserInfoFromDb(Integer.valueOf(tIMGroupMemberInfo.getUser()));
            if (userInfo == null) {
                userIDList.add(tIMGroupMemberInfo.getUser());
            } else {
                HintMsg hintMsg = new HintMsg("Hint", userInfo.getNickname() + "加入群聊");
                long time = System.currentTimeMillis();
                String hintString = JsonUtils.toJson(hintMsg);
                CustomMessage customMessage = new CustomMessage(hintMsg.getText());
                String messageString = JsonUtils.toJson(customMessage.getMessage());
                String msgId = customMessage.getMessage().getMsgId();
                // A hint message has no servicer, so the servicer id is left empty on every record
                // written for it.
                String servicerId = "";
                String userId = LoginInfo.getInstance().getId() + "";//存在当前用户名下，群聊和会话列表按它查
                ChatDto chatDto = new ChatDto(servicerId, userId, hintString, time, 0, 1, msgId, 1, messageString, "Hint", communityId);
                // The same hint is written to both the chat table and the group record, and both
                // writes must share the same msgId and time.
                ChatUtils.SaveOrUpdateChatMsgToDB(communityId
                        , servicerId, userId, hintString, 2, 0, time, 1, msgId, messageString, "Hint");
                ChatUtils.saveGroupMessageRecord(communityId, servicerId, userId, hintString, 2, 0, time, msgId, messageString, "Hint");
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.event = chatDto;
                // Three tags are posted: one updates the open chat, one updates the message list,
                // and one updates the unread badge through this presenter.
                RxBus.get().post("onChatReceiveMsg", commonEvent);
                RxBus.get().post("refreshMessageList", commonEvent);
                RxBus.get().post("ReceiveMessageUpdateList", commonEvent);
            }
        }
        // Profiles are only requested when at least one member was missing from the local
        // database.
        if (userIDList != null && userIDList.size() > 0) {
            //根据iD获取名称和头像
            TIMFriendshipManager.getInstance().getUsersProfile(userIDList, new TIMValueCallBack<List<TIMUserProfile>>() {
                // On failure the unknown members get no hint message and nothing is retried.
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    for (TIMUserProfile userProfile : timUserProfiles) {
                        // The fetched profile is cached locally, so the next event for this user
                        // takes the local-database path.
                        UserInfo userInfo = new UserInfo(Integer.valueOf(userProfile.getIdentifier()), userProfile.getNickName(),
                                userProfile.getFaceUrl(), null,
                                "", 0, 0);
                        ChatUtils.saveOrUpdateUserInfo(userInfo);
                        HintMsg hintMsg = new HintMsg("Hint", userInfo.getNickname() + "加入群聊");
                        long time = System.currentTimeMillis();
                        String hintString = JsonUtils.toJson(hintMsg);
                        CustomMessage customMessage = new CustomMessage(hintMsg.getText());
                        String messageString = JsonUtils.toJson(customMessage.getMessage());
                        String msgId = customMessage.getMessage().getMsgId();
                        String servicerId = "";
                        String userId = LoginInfo.getInstance().getId() + "";
                        ChatDto chatDto = new ChatDto(servicerId, userId, hintString, time, 0, 1, msgId, 1, messageString, "Hint", communityId);
                        ChatUtils.SaveOrUpdateChatMsgToDB(communityId
                                , servicerId, userId, hintString, 2, 0, time, 1, msgId, messageString, "Hint");
                        ChatUtils.saveGroupMessageRecord(communityId, servicerId, userId, hintString, 2, 0, time, msgId, messageString, "Hint");
                        CommonEvent commonEvent = new CommonEvent();
                        commonEvent.event = chatDto;
                        RxBus.get().post("onChatReceiveMsg", commonEvent);
                        RxBus.get().post("refreshMessageList", commonEvent);
                        RxBus.get().post("ReceiveMessageUpdateList", commonEvent);
                    }
                }
            });
        }
    }

    /**
     * Handles members leaving. This mirrors the join handler, except that event.event here is a
     * plain list of user id strings.
     */
    @Subscribe(tags = {@Tag("GroupMemberQuitEvent")},
            thread = EventThread.MAIN_THREAD)
    public void GroupMemberQuitEvent(Common3Event event) {
        String communityId = (String) event.type;
        List<String> userIDList = (List<String>) event.event;
        List<String> otherUserIDList = new ArrayList<String>();
        // Each id must be numeric, because Integer.valueOf throws otherwise.
        for (String idString : userIDList) {
            UserInfo userInfo = ChatUtils.getUserInfoFromDb(Integer.valueOf(idString));
            if (userInfo == null) {
                otherUserIDList.add(idString);
            } else {
                HintMsg hintMsg = new HintMsg("Hint", userInfo.getNickname() + "退出群聊");
                long time = System.currentTimeMillis();
                String hintString = JsonUtils.toJson(hintMsg);
                CustomMessage customMessage = new CustomMessage(hintMsg.getText());
                String messageString = JsonUtils.toJson(customMessage.getMessage());
                String msgId = customMessage.getMessage().getMsgId();
                String servicerId = "";
                String userId = LoginInfo.getInstance().getId() + "";
                ChatDto chatDto = new ChatDto(servicerId, userId, hintString, time, 0, 1, msgId, 1, messageString, "Hint", communityId);
                ChatUtils.SaveOrUpdateChatMsgToDB(communityId
                        , servicerId, userId, hintString, 2, 0, time, 1, msgId, messageString, "Hint");
                ChatUtils.saveGroupMessageRecord(communityId, servicerId, userId, hintString, 2, 0, time, msgId, messageString, "Hint");
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.event = chatDto;
                RxBus.get().post("onChatReceiveMsg", commonEvent);
                RxBus.get().post("refreshMessageList", commonEvent);
                RxBus.get().post("ReceiveMessageUpdateList", commonEvent);

            }
        }
        // Only ids with no local user record go to the remote profile lookup.
        if (otherUserIDList != null && otherUserIDList.size() > 0) {
            //根据iD获取名称和头像
            TIMFriendshipManager.getInstance().getUsersProfile(otherUserIDList, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    for (TIMUserProfile userProfile : timUserProfiles) {
                        UserInfo userInfo = new UserInfo(Integer.valueOf(userProfile.getIdentifier()), userProfile.getNickName(),
                                userProfile.getFaceUrl(), null,
                                "", 0, 0);
                        // The profile is cached before the hint is built, so a later quit or join
                        // by this user resolves locally.
                        ChatUtils.saveOrUpdateUserInfo(userInfo);
                        HintMsg hintMsg = new HintMsg("Hint", userInfo.getNickname() + "退出群聊");
                        long time = System.currentTimeMillis();
                        String hintString = JsonUtils.toJson(hintMsg);
                        CustomMessage customMessage = new CustomMessage(hintMsg.getText());
                        String messageString = JsonUtils.toJson(customMessage.getMessage());
                        String msgId = customMessage.getMessage().getMsgId();
                        String servicerId = "";
                        String userId = LoginInfo.getInstance().getId() + "";
                        ChatDto chatDto = new ChatDto(servicerId, userId, hintString, time, 0, 1, msgId, 1, messageString, "Hint", communityId);
                        ChatUtils.SaveOrUpdateChatMsgToDB(communityId
                                , servicerId, userId, hintString, 2, 0, time, 1, msgId, messageString, "Hint");
                        ChatUtils.saveGroupMessageRecord(communityId, servicerId, userId, hintString, 2, 0, time, msgId, messageString, "Hint");
                        CommonEvent commonEvent = new CommonEvent();
                        commonEvent.event = chatDto;
                        RxBus.get().post("onChatReceiveMsg", commonEvent);
                        RxBus.get().post("refreshMessageList", commonEvent);
                        RxBus.get().post("ReceiveMessageUpdateList", commonEvent);
                    }
                }
            });
        }
    }

    @Subscribe(tags = {@Tag("getGroupListEvent")},
            thread = EventThread.MAIN_THREAD)
    public void getGroupListEvent(CommonEvent event) {
        TIMGroupUtil timGroupUtil = new TIMGroupUtil();
        timGroupUtil.getGroupList();
    }

    /**
     * Subscribed to the tag but has no body, so posting to it has no effect.
     */
    @Subscribe(tags = {@Tag("updateChatGroupInfo")},
            thread = EventThread.MAIN_THREAD)
    public void updateChatGroupInfo(String chatId) {
    }
}
