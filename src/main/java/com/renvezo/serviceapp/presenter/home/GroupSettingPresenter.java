/*
 * Presents a chat group's settings: its name, its members, whether the current user may remove
 * members, and leaving the group. Like GroupPersonnelPresenter, it registers on RxBus in the
 * constructor, unregisters in detachView, and reacts to bus tags for member refreshes, profile
 * loads, name changes and quit results. initDataAndLoadData fills the view once from
 * ChatUtils.getGroupInfo and then posts a member reload. Later changes arrive through
 * RefreshGroupPersonnelList and updateChatGroupInfo, and both replace groupInfoDto. The click
 * handlers open other screens with the group's id and name, or ask for confirmation and start
 * leaving the group.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.home.GroupPersonnelActivity;
import com.renvezo.serviceapp.ui.home.ModifyGroupNameActivity;
import com.renvezo.serviceapp.ui.personnel.SelectPersonnelActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.tencent.TIMGroupMemberInfo;

import java.util.List;

public class GroupSettingPresenter extends BasePresenter<GroupSettingContract.View> implements GroupSettingContract.Presenter {

    public GroupSettingPresenter(Activity activity, GroupSettingContract.View view) {
        super(activity, view);
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // This unregister matches the register in the constructor, so bus events stop reaching
        // this presenter once it is detached.
        RxBus.get().unregister(this);
    }

    String GroupId;
    String userAccount;

    /**
     * Holds the latest group info and is null until a lookup succeeds. The handlers that read it
     * return early while it is null.
     */
    GroupInfoDto groupInfoDto;//群的信息

    List<TIMGroupMemberInfo> infoList;//群的群员信息

    @Override
    public void initDataAndLoadData() {
        Bundle mBundle = mActivity.getIntent().getExtras();
        userAccount = "" + LoginInfo.getInstance().getId();

        if (mBundle.containsKey("GroupId")) {
            GroupId = mBundle.getString("GroupId");
        }
        groupInfoDto = ChatUtils.getGroupInfo(GroupId, userAccount);

        // When the group is missing, the view is left untouched and no member reload is requested.
        if (groupInfoDto == null) {
            Logger.e("你不存在了哦");
            return;
        }
        Logger.e("getGroupOwner=" + groupInfoDto.getGroupOwner());
        Logger.e("userAccount=" + userAccount);
        // Only the owner is shown the remove-members option. For example, userAccount "42" with
        // owner "42" gives setDelect(true), and any other owner gives false.
        if (TextUtils.equals(userAccount, groupInfoDto.getGroupOwner())) {
            mView.setDelect(true);
        } else {
            mView.setDelect(false);
        }
        mView.setGroupName(groupInfoDto.getGroupName());

        // The members are parsed from the dto's JSON string, and the view receives the full list,
        // including the current user.
        infoList = JsonUtils.fromJson(groupInfoDto.getTIMGroupMemberInfo(), new TypeToken<List<TIMGroupMemberInfo>>() {
        }.getType());
        mView.addRefreshData(infoList);
        // Asks for fresh members; this presenter's list changes again only when
        // RefreshGroupPersonnelList arrives for this group.
        RxBus.get().post("getGroupPersonnelList", GroupId);
    }

    @Subscribe(tags = {@Tag("RefreshGroupPersonnelList")}, thread = EventThread.MAIN_THREAD)
    public void RefreshGroupPersonnelList(String groupId) {
        Logger.e("RefreshGroupPersonnelList");
        // GroupPersonnelPresenter also listens on this tag, so events for other group ids are
        // ignored.
        if (!TextUtils.equals(GroupId, groupId)) {
            return;
        }
        GroupInfoDto groupInfo = ChatUtils.getGroupInfo(groupId, userAccount);
        if (groupInfo == null) {
            return;
        }
        groupInfoDto = groupInfo;
        infoList = JsonUtils.fromJson(groupInfoDto.getTIMGroupMemberInfo(), new TypeToken<List<TIMGroupMemberInfo>>() {
        }.getType());
        mView.addRefreshData(infoList);
    }

    @Subscribe(tags = {@Tag("getChatUserInfoEvent")}, thread = EventThread.MAIN_THREAD)
    public void getChatUserInfoEvent(String userId) {
        // Requests the given user's profile; getUsersProfileSuccess then only asks the view to
        // redraw.
        new TIMGroupUtil().getUsersProfile("" + userId);
    }

    @Subscribe(tags = {@Tag("getUsersProfileSuccess")}, thread = EventThread.MAIN_THREAD)
    public void getUsersProfileSuccess(CommonEvent commonEvent) {
        mView.notifyDataSetChanged();
    }


    @Subscribe(tags = {@Tag("AddGroupUserEvent")}, thread = EventThread.MAIN_THREAD)
    public void AddGroupUserEvent(CommonEvent commonEvent) {
        if (groupInfoDto == null) {
            return;
        }
        // The whole GroupInfoDto is stored as a Serializable under the key "GroupId", not the id
        // string.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("GroupId", groupInfoDto);
        AppUtils.jump(mActivity, SelectPersonnelActivity.class, mBundle);
    }


    /**
     * 修改了群信息回调
     */
    @Subscribe(tags = {@Tag("updateChatGroupInfo")}, thread = EventThread.MAIN_THREAD)
    public void updateChatGroupInfo(String groupId) {
        // Updates for other groups are ignored.
        if (!TextUtils.equals(GroupId, groupId)) {
            return;
        }
        // Re-reads the group and updates the owner rights and the name; the member list is left as
        // it is.
        GroupInfoDto groupInfo = ChatUtils.getGroupInfo(groupId, userAccount);
        if (groupInfo == null) {
            return;
        }
        groupInfoDto = groupInfo;
        if (TextUtils.equals(userAccount, groupInfoDto.getGroupOwner())) {
            mView.setDelect(true);
        } else {
            mView.setDelect(false);
        }
        mView.setGroupName(groupInfoDto.getGroupName());
    }


    @Override
    public void onGroupNameClick() {
        if (groupInfoDto == null) {
            return;
        }
        // The name screen and the members screen receive the same two extras, the group id and the
        // group name.
        Bundle mBundle = new Bundle();
        mBundle.putString("GroupId", groupInfoDto.getGroupId());
        mBundle.putString("GroupName", groupInfoDto.getGroupName());
        AppUtils.jump(mActivity, ModifyGroupNameActivity.class, mBundle);
    }

    @Override
    public void onDelectClick() {
        if (groupInfoDto == null) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("GroupId", groupInfoDto.getGroupId());
        mBundle.putString("GroupName", groupInfoDto.getGroupName());
        AppUtils.jump(mActivity, GroupPersonnelActivity.class, mBundle);
    }

    @Override
    public void onExitDiscussGroupClick() {
        // Uses GroupId from the intent rather than groupInfoDto, so this runs even when the group
        // lookup failed.
        new AlertDialog.Builder(mActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("退出")
                .setMessage("您确定要退出这个讨论群组吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed before the request; the result comes back on
                    // "quitGroupChatEvent", or "quitGroupChatError" on failure.
                    new TIMGroupUtil().quitGroup(GroupId);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * 退出聊天群的回调
     */
    @Subscribe(tags = {@Tag("quitGroupChatEvent")}, thread = EventThread.MAIN_THREAD)
    public void quitGroupChatEvent(CommonEvent commonEvent) {
        // Asks the message list and the group list to refresh before jumping to IndexActivity.
        RxBus.get().post("refreshMessageList", new CommonEvent());
        RxBus.get().post("getGroupListEvent", new CommonEvent());
        AppUtils.jump(mActivity, IndexActivity.class, 1);
    }

    @Subscribe(tags = {@Tag("quitGroupChatError")}, thread = EventThread.MAIN_THREAD)
    public void quitGroupChatError(CommonEvent commonEvent) {
        // On failure, only a hint is shown and the user stays on this screen.
        showHint("退出失败");
    }

    @Subscribe(tags = {@Tag("GroupUserEvent")}, thread = EventThread.MAIN_THREAD)
    public void GroupUserEvent(CommonEvent commonEvent) {
    }

}
