/*
 * Lets the user pick people from a fetched personnel list, either to create a new private group or
 * to invite more people into an existing group passed in through the intent. initDataAndLoadData
 * reads the optional group info and its member list, then loads the personnel list. The load drops
 * current members and the logged-in user, then sorts the rest. Clicks toggle a per-entry select
 * flag and recount the selection, and onCarryOut sends the selected ids to TIMGroupUtil. Outcomes
 * arrive later as tagged RxBus events, so the presenter registers on the bus in its constructor
 * and must unregister in detachView.
 */
package com.renvezo.serviceapp.presenter.personnel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.ui.home.GroupChatActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.CharacterParser;
import com.renvezo.serviceapp.utils.GroupComparator;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.utils.PinyinComparator;
import com.renvezo.serviceapp.utils.PinyinNameComparator;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.tencent.TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPersonnelPresenter extends BasePresenter<SelectPersonnelContract.View> implements SelectPersonnelContract.Presenter {
    int pageIndex = 0;

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering stops the bus from delivering group events to a presenter whose view is
        // gone.
        RxBus.get().unregister(this);
    }

    public SelectPersonnelPresenter(Activity act, IView mView) {
        super(act, (SelectPersonnelContract.View) mView);

        // Registration is what lets the @Subscribe handlers below receive the group create and
        // invite results.
        RxBus.get().register(this);
    }

    @Override
    public void getDataRv(List data) {

    }

    /**
     * userId is the logged-in user, who is never offered in the list. memberInfoList stays null in
     * create mode or when the member JSON is empty.
     */
    int userId;
    GroupInfoDto groupInfoDto;
    List<TIMGroupMemberInfo> memberInfoList;

    @Override
    public void initDataAndLoadData() {

        userId = LoginInfo.getInstance().getId();


        // Creating a group opens this screen without extras. The "GroupId" key holds a
        // serialized GroupInfoDto, not a plain id.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("GroupId"))
            groupInfoDto = (GroupInfoDto) bundle.getSerializable("GroupId");

        // Decoding happens only when the group carries a non-empty member JSON string, so without
        // it nobody is excluded as an existing member.
        if (groupInfoDto != null && !TextUtils.isEmpty(groupInfoDto.getTIMGroupMemberInfo())) {
            memberInfoList = (List<TIMGroupMemberInfo>) JsonUtils.fromJson(groupInfoDto.getTIMGroupMemberInfo(), new TypeToken<List<TIMGroupMemberInfo>>() {
            }.getType());
        }

        // The loading dialog shown here is dismissed in both the success and error callbacks of
        // getList6s.
        showLoading();

        getList6s();

    }


    @Override
    public void onRefresh() {
        pageIndex = 0;
    }

    @Override
    public void onLoadMore(boolean clearFlag) {
        pageIndex++;
    }

    @Override
    public void onItemLongClick(List<SortModel> data, int position) {

    }

    /**
     * Count of selected entries. Only onItemClick recomputes it, and onCarryOut reads it to tell
     * whether anything was chosen.
     */
    int isSelectNamber = 0;

    @Override
    public void onItemClick(List6s t) {

        isSelectNamber = 0;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == t.id) {
                    if (list.get(i).select)
                        list.get(i).select = false;
                    else list.get(i).select = true;
                }

                if (list.get(i).select)
                    isSelectNamber += 1;
            }
        }

        // The full list is pushed back to the view, not the result of any earlier filterData call.
        mView.setNumeber(isSelectNamber);
        mView.setDataRv(list);
    }

    /**
     * All selected nicknames concatenated with no separator, rebuilt on each onCarryOut.
     */
    StringBuffer groupNameAll;

    @Override
    public void onCarryOut() {
        // With nothing selected, create mode shows a hint and stays on screen, while invite mode
        // just closes the screen.
        if (isSelectNamber == 0) {
            if (groupInfoDto == null) {
                showHint("请选择群成员");
                return;
            } else {
                mActivity.finish();
                return;
            }
        }
        showLoading();
        ArrayList<String> users = null;
        groupNameAll = new StringBuffer("");
        StringBuffer groupName = new StringBuffer("");

        if (list != null && list.size() > 0) {
            users = new ArrayList<>();
            for (List6s info : list) {

                if (info.select) {
                    users.add(info.id + "");
                    groupNameAll.append(info.nickname);

                    // The check uses the name built so far plus the new nickname, ignoring the
                    // trailing separator. On Android getBytes is UTF-8, so a CJK character is 3
                    // bytes. Two 3-character names give 0+9 and then 12+9, both under 30, for a
                    // name of 24 bytes. A third 3-character name gives 24+9=33 and is skipped. A
                    // later 1-character name gives 24+3=27 and is still appended, reaching 30
                    // bytes.
                    byte[] name = groupName.toString().getBytes();//群名不能超过30个字节 超过30个字节的就不再群名种添加。
                    if (name != null && name.length < 30 && (name.length + info.nickname.getBytes().length < 30)) {
                        groupName.append(info.nickname).append("、");
                    }


                }
            }
        }

        // This only logs. The create or invite call below still runs with whatever users holds.
        if (users == null || users.size() == 0) {
            Logger.e("为什么是空的呢－－－－－");
        }


        // An existing group means invite mode. Without one, a new "Private" group is created.
        if (groupInfoDto != null) {
            TIMGroupUtil timGroupUtil = new TIMGroupUtil();
            timGroupUtil.InviteGroupMember(groupInfoDto.getGroupId(), users);
        } else {
            TIMGroupUtil timGroupUtil = new TIMGroupUtil();

            // This fallback applies when no selected nickname fit within the byte limit.
            if (TextUtils.isEmpty(groupName.toString()))
                groupName.append("公开群");
            timGroupUtil.createGroup("Private", users, groupName.toString());
        }


    }

    /**
     * Working list of selectable people after exclusions and sorting. Selection state lives on its
     * entries, and onItemClick, onCarryOut and filterData all read it.
     */
    List<List6s> list = new ArrayList<List6s>();

    /**
     * 加载人员列表，排除已在群内的成员和自己
     */
    private void getList6s() {


        // Each fetched person gets first-letter keys for the name and the company; "#" is used
        // when the first pinyin letter is not A–Z or the pinyin is empty.
        addSubscrebe(mHttpApi.list_6s()
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(data -> {

                    // The dialog is closed before processing, so a slow sort does not keep it
                    // visible.
                    LoadingDiaogDismiss();


                    for (List6s info : data) {
                        String pinyin = characterParser.getSelling(info.nickname);
                        String companypinyin = characterParser.getSelling(info.company);
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        String sortCompanyString = TextUtils.isEmpty(companypinyin) ? "#" : companypinyin.substring(0, 1).toUpperCase();

                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            info.sortLetters = sortString.toUpperCase();
                        } else {
                            info.sortLetters = "#";
                        }

                        if (sortCompanyString.matches("[A-Z]")) {
                            info.companysortLetters = sortCompanyString.toUpperCase();
                        } else {
                            info.companysortLetters = "#";
                        }

                        // A person is skipped when their id equals any member's user string parsed
                        // as an integer. Integer.valueOf throws NumberFormatException for a
                        // non-numeric user string.
                        boolean isMamber = false;
                        if (memberInfoList != null && memberInfoList.size() > 0)
                            for (final TIMGroupMemberInfo memberInfo : memberInfoList) {
                                if (info.id == Integer.valueOf(memberInfo.getUser())) {
                                    isMamber = true;
                                    break;
                                }
                            }
                        if (!isMamber && userId != info.id)
                            list.add(info);


                    }

                    // The list is sorted in place, so later clicks and filtering see the same
                    // order the view shows.
                    GroupComparator<List6s> groupComparator = new GroupComparator(pnyinNameComparator, pinyinComparator);


                    Collections.sort(list, groupComparator);
                    mView.setDataRv(list);

                }, throwable -> {
                    // On error only the dialog is closed. The list stays as it was and the view is
                    // not updated.
                    LoadingDiaogDismiss();
                }));
    }

    CharacterParser characterParser;
    PinyinNameComparator pnyinNameComparator;
    PinyinComparator pinyinComparator;

    {
        characterParser = CharacterParser.getInstance();
        pnyinNameComparator = new PinyinNameComparator();
        pinyinComparator = new PinyinComparator();

    }

    @Override
    public void filterData(CharSequence filterStr) {
        List<List6s> filterDateList = new ArrayList<List6s>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = list;
        } else {
            filterDateList.clear();
            for (List6s sortModel : list) {
                String name = sortModel.nickname;
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    filterDateList.add(sortModel);
                }

            }
        }

        mView.setDataRv(filterDateList);
    }

    @Subscribe(
            tags = {
                    @Tag("CreateGroupEvent")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void CreateGroupEvent(String event) {
        LoadingDiaogDismiss();

    }

    @Subscribe(
            tags = {
                    @Tag("CreatePrvateGroupEvent")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void CreatePrvateGroupEvent(String event) {
        RxBus.get().post("getGroupListEvent", new CommonEvent());
        LoadingDiaogDismiss();

        Bundle bundle = new Bundle();
        bundle.putString("GroupId", event);
        AppUtils.jump(mActivity, GroupChatActivity.class, bundle);
        mActivity.finish();
    }

    /**
     * 邀请失败
     */
    @Subscribe(
            tags = {
                    @Tag("InviteGroupUserError")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void InviteGroupUserError(CommonEvent event) {
        LoadingDiaogDismiss();
        showHint("邀请失败");
    }

    /**
     * 邀请成功
     */
    @Subscribe(
            tags = {
                    @Tag("InviteGroupUserSuccess")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void InviteGroupUserSuccess(CommonEvent event) {

        RxBus.get().post("getGroupPersonnelList", groupInfoDto.getGroupId());

        List<String> users = (List<String>) event.event;

        LoadingDiaogDismiss();

        mActivity.finish();

    }
}
