/*
 * Renames a chat group. It reads the group id and current name from the launching intent, checks
 * the typed name, and asks the IM group helper to rename the group. The outcome arrives later as
 * an RxBus event, so the presenter registers in its constructor and unregisters in detachView. On
 * success it updates the local copy, broadcasts updateChatGroupInfo with the group id and closes
 * the screen.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

public class ModifyGroupNamePresenter extends BasePresenter<ModifyGroupNameContract.View> implements ModifyGroupNameContract.Presenter {

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }

    public ModifyGroupNamePresenter(Activity activity, ModifyGroupNameContract.View view) {
        super(activity, view);
        RxBus.get().register(this);
    }

    @Override
    public void initDataAndLoadData() {
        // Expects the intent to carry extras; a missing key leaves its field null, and the title
        // shows the old name.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("GroupId")) {
            groupId = bundle.getString("GroupId");
        }
        if (bundle.containsKey("GroupName")) {
            groupName = bundle.getString("GroupName");
        }
        mView.setTitle(groupName);
    }

    String groupName;
    String groupId;
    /**
     * Kept so the success handler writes locally the same name that was sent to the server.
     */
    String newGroupName;

    @Override
    public void onCommitClick() {
        newGroupName = mView.getGroupName();
        // An empty or null entry shows a hint and sends nothing; otherwise the loading dialog
        // stays up until one of the two result events dismisses it.
        if (TextUtils.isEmpty(newGroupName)) {
            showHint("请输入群组名称");
        } else {
            showLoading();
            new TIMGroupUtil().modifyGroupName(groupId,newGroupName);
        }
    }

    @Subscribe(tags = {@Tag("ModifyGroupNameError")}, thread = EventThread.MAIN_THREAD)
    public void ModifyGroupNameError(CommonEvent commonEvent) {
        LoadingDiaogDismiss();
        showHint("修改失败");
    }

    @Subscribe(tags = {@Tag("ModifyGroupNameSuccess")}, thread = EventThread.MAIN_THREAD)
    public void ModifyGroupNameSuccess(CommonEvent commonEvent) {
        ChatUtils.modifyGroupName(groupId,newGroupName);
        LoadingDiaogDismiss();
        RxBus.get().post("updateChatGroupInfo",groupId);
        mActivity.finish();
    }
}
