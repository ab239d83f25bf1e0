/*
 * Lists the logged-in user's chat groups, newest first, and opens a group chat when one is tapped.
 * The data comes from ChatUtils, not the network. One handler runs on start and whenever RxBus
 * delivers either of two tags, and it replaces and re-sorts the cached list each time. filterData
 * searches that cached list, so a search reflects the latest reload.
 */
package com.renvezo.serviceapp.presenter.personnel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.ui.home.GroupChatActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.CharacterParser;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.PinyinNameComparator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 讨论组
 */
public class DiscussGroupPresenter extends BasePresenter<DiscussGroupContract.View> implements DiscussGroupContract.Presenter {

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }

    /**
     * Converts group names to pinyin spelling so they can be matched in search.
     */
    CharacterParser characterParser;
    PinyinNameComparator pinyinComparator;

    /**
     * The latest group list, replaced on each reload and read by filterData.
     */
    List<GroupInfoDto> list = new ArrayList<>();


    public DiscussGroupPresenter(Activity activity, IView iView) {
        super(activity, (DiscussGroupContract.View) iView);
        RxBus.get().register(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinNameComparator();

    }

    @Override
    public void initDataAndLoadData() {
        // Calls the bus handler directly with a blank event, so the first load and later reloads
        // share one path.
        RefreshChatGroupListEvent(new CommonEvent());
    }

    /**
     * Runs on the main thread because it calls into the view; both tags trigger the same full
     * reload.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("RefreshChatGroupListEvent")
                    , @Tag("updateChatGroupInfo")
            }
    )
    public void RefreshChatGroupListEvent(CommonEvent commonEvent) {
        Logger.e("人员－－组－－－来刷新了");
        list = ChatUtils.getGroupInfoList(LoginInfo.getInstance().getId() + "");
        TimeComparator timeComparator = new TimeComparator();
        Collections.sort(list, timeComparator);
        mView.setDataRv(list);
    }


    @Override
    public void filterData(CharSequence charSequence) {
        List<GroupInfoDto> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(charSequence)) {
            // An empty query gives the view the cached list object itself rather than a copy.
            mSortList = list;
        } else {
            mSortList.clear();
            for (GroupInfoDto sortModel : list) {
                String nickname = sortModel.getGroupName();
                String selling_nickname = characterParser.getSelling(nickname);
                // A group matches when its name contains the query anywhere, or when its pinyin
                // starts with the query. For a Chinese name, "ab" matches pinyin "abc" but not
                // "cab". Group names must be non-null here.
                if (nickname.indexOf(charSequence.toString()) != -1 || selling_nickname.startsWith(charSequence.toString())) {
                    mSortList.add(sortModel);
                }
            }
        }
        mView.setDataRv(mSortList);
    }

    @Override
    public void onItemClick(List data, int position) {
        // The position must be inside data; the group id reaches the chat screen under "GroupId".
        GroupInfoDto list6s = (GroupInfoDto) data.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("GroupId", list6s.getGroupId());
        AppUtils.jump(mActivity, GroupChatActivity.class, bundle);
    }

    @Override
    public void getDataRv(List data) {

    }

    @Override
    public void onItemLongClick(List data, int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(boolean loadMore) {

    }

    /**
     * Orders groups by createTime, largest first, with equal times comparing 0; it logs both times
     * on every comparison.
     */
    public class TimeComparator implements Comparator<GroupInfoDto> {

        @Override
        public int compare(GroupInfoDto lhs, GroupInfoDto rhs) {
            Logger.e("lhs==" + lhs.getCreateTime());
            Logger.e("rhs==" + rhs.getCreateTime());
            if (lhs.getCreateTime() < rhs.getCreateTime()) {
                return 1;
            } else if (lhs.getCreateTime() == rhs.getCreateTime()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

}
