/*
 * Drives the screen for choosing members to remove from a chat group, with RxBus events connecting
 * the adapter, the IM helper and this presenter. The presenter registers on the bus when it is
 * built and unregisters in detachView, so the @Subscribe methods below run only between those two
 * points. initDataAndLoadData reads the group id from the launching intent and posts a load
 * request. The member list reaches the view only through RefreshGroupPersonnelList. Adapter taps
 * fill selectUser, and onFulfillClick sends that list to TIMGroupUtil, whose result comes back on
 * the DeleteChatGroupUserInfo tags.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.renvezo.serviceapp.adapter.GroupPersonneAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.tencent.TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupPersonnelPresenter extends BasePresenter<GroupPersonnelContract.View>
        implements GroupPersonnelContract.Presenter {


    @Override
    public void detachView() {
        super.detachView();
        // This unregister matches the register in the constructor; without it the bus would keep
        // calling this presenter after its view is detached.
        RxBus.get().unregister(this);
    }

    public GroupPersonnelPresenter(Activity activity, GroupPersonnelContract.View view) {
        super(activity, view);

        RxBus.get().register(this);
    }

    String GroupId;
    String userAccount;
    GroupInfoDto groupInfoDto;//群的信息
    List<TIMGroupMemberInfo> infoList;//群的成员
    /**
     * Holds the ids of members ticked in the adapter for this screen, and is the list
     * onFulfillClick submits for deletion.
     */
    List<String> selectUser = new ArrayList<>();

    @Override
    public void initDataAndLoadData() {
        Bundle mBundle = mActivity.getIntent().getExtras();
        // The logged-in user's id as a string, used both for the group lookup and to find the
        // current user among the members.
        userAccount = "" + LoginInfo.getInstance().getId();

        if (mBundle.containsKey("GroupId")) {
            GroupId = mBundle.getString("GroupId");
        }

        groupInfoDto = ChatUtils.getGroupInfo(GroupId, userAccount);
        // When no group is found, no load request is posted and the list is never filled.
        if (groupInfoDto == null) {
            return;
        }
        RxBus.get().post("getGroupPersonnelList", GroupId);
    }

    @Subscribe(tags = {@Tag("RefreshGroupPersonnelList")}, thread = EventThread.MAIN_THREAD)
    public void RefreshGroupPersonnelList(String groupId) {
        // GroupSettingPresenter listens on this tag too, so events carrying another group's id are
        // dropped here.
        if (!TextUtils.equals(GroupId, groupId)) {
            return;
        }
        GroupInfoDto groupInfo = ChatUtils.getGroupInfo(groupId, userAccount);
        if (groupInfo == null) {
            return;
        }
        groupInfoDto = groupInfo;
        // The members are stored on the dto as a JSON string and are parsed again into
        // TIMGroupMemberInfo objects on every refresh.
        infoList = JsonUtils.fromJson(groupInfoDto.getTIMGroupMemberInfo(), new TypeToken<List<TIMGroupMemberInfo>>() {
        }.getType());

        // Removes the current user so they cannot select themselves. Only the first match is
        // removed, and the break stops the loop right after remove shifts the indexes. For
        // example, members [A, me, B] become [A, B].
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                if (TextUtils.equals(userAccount, infoList.get(i).getUser())) {
                    infoList.remove(i);
                    break;
                }
            }
        }
        mView.setDataRv(infoList);
    }


    @Subscribe(tags = {@Tag("getChatUserInfoEvent")}, thread = EventThread.MAIN_THREAD)
    public void getChatUserInfoEvent(String userId) {
        // Requests that user's profile; the view is redrawn once getUsersProfileSuccess arrives.
        new TIMGroupUtil().getUsersProfile("" + userId);
    }

    @Subscribe(tags = {@Tag("getUsersProfileSuccess")}, thread = EventThread.MAIN_THREAD)
    public void getUsersProfileSuccess(CommonEvent commonEvent) {
        mView.notifyDataSetChanged();
    }


    @Subscribe(tags = {@Tag("SelectGroupUserInfo")}, thread = EventThread.MAIN_THREAD)
    public void SelectGroupUserInfo(CommonItemEvent commonEvent) {
        // The member id travels in event, and position is compared against the adapter's SELECT
        // and UNSELECT codes.
        String userId = (String) commonEvent.event;
        int position = commonEvent.position;
        Logger.e("userId=" + userId);
        // Any other position only refreshes the count.
        if (position == GroupPersonneAdapter.UNSELECT) {
            // List.remove(Object) drops only the first equal id and does nothing if the id is
            // absent; add appends without checking for duplicates.
            selectUser.remove(userId);
        } else if (position == GroupPersonneAdapter.SELECT) {
            selectUser.add(userId);
        }
        mView.setNumeber(selectUser.size());
        Logger.e("selectList=" + selectUser.toString());
    }


    @Override
    public void onFulfillClick() {
        // With nothing selected, only a hint to choose members appears and no dialog opens.
        if (selectUser.size() == 0) {
            showHint("请选择群成员");
            return;
        }
        new AlertDialog.Builder(mActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("删除")
                .setMessage("只有讨论组创建者才能移除成员！")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The loading dialog stays up until one of the DeleteChatGroupUserInfo
                    // callbacks dismisses it.
                    showLoading();
                    // Sends the live selectUser list with the id taken from groupInfoDto, not from
                    // the intent's GroupId.
                    new TIMGroupUtil().deleteGroupMember(groupInfoDto.getGroupId(), selectUser);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * 移除群成员的回调
     */
    @Subscribe(tags = {@Tag("DeleteChatGroupUserInfoError")}, thread = EventThread.MAIN_THREAD)
    public void DeleteChatGroupUserInfoError(Common3Event commonEvent) {
        // Only hides the loading dialog and shows a failure hint; the selection is kept, so the
        // user can confirm again.
        LoadingDiaogDismiss();
        showHint("移除失败");
    }


    /**
     * 移除群成员的回调
     */
    @Subscribe(tags = {@Tag("DeleteChatGroupUserInfoSuccess")}, thread = EventThread.MAIN_THREAD)
    public void DeleteChatGroupUserInfoSuccess(Common3Event commonEvent) {
        // The group id is carried in the event's type field and is cast to String.
        String groupId = (String) commonEvent.type;
        // A group-list refresh and a member reload are posted before this screen finishes, so
        // screens still registered can react to the change.
        RxBus.get().post("getGroupListEvent", new CommonEvent());//全体刷新一次群列表
        RxBus.get().post("getGroupPersonnelList", groupId);//调用内存中群列表刷新群聊信息
        LoadingDiaogDismiss();
        mActivity.finish();
    }

    /**
     * The list arrives through RefreshGroupPersonnelList, so this and the refresh and load-more
     * hooks do nothing.
     */
    @Override
    public void getDataRv(List list) {
    }

    @Override
    public void onLoadMore(boolean z) {
    }

    @Override
    public void onRefresh() {
    }

}
