/*
 * Loads the logged-in user's contacts from the HTTP API, sorts them with ContactsPinyinComparator
 * and pushes them to the view, keeping the last loaded set in list for filtering.
 * initDataAndLoadData must run first, because it captures the loginUserId that both the load and
 * the delete requests send. The presenter registers with RxBus when it is constructed and
 * unregisters in detachView, and a "refreshToContacts" event reloads the list. A tap opens a chat
 * with the tapped contact, and a long press asks for confirmation and then deletes that contact.
 */
package com.renvezo.serviceapp.presenter.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.ui.home.C2CChatActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.CharacterParser;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.ContactsPinyinComparator;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsPresenter extends BasePresenter<ContactsContract.View>
        implements ContactsContract.Presenter {


    /**
     * Unregisters from RxBus to pair with the registration in the constructor, so refresh events
     * stop reaching a presenter whose view has been detached.
     */
    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }


    int pageIndex = 0;
    /**
     * Set only by initDataAndLoadData and holds 0 until then; every request to the server sends
     * it.
     */
    int loginUserId;
    /**
     * Holds the last contact set returned by the server, sorted; filterData searches this list,
     * and getContacts clears and refills it in place.
     */
    List<SortModel> list = new ArrayList<>();
    CharacterParser characterParser;
    ContactsPinyinComparator pinyinComparator;

    public ContactsPresenter(Activity activity, IView view1) {
        super(activity, (ContactsContract.View) view1);
        RxBus.get().register(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ContactsPinyinComparator();
    }

    /**
     * Runs on the main thread when an event tagged "refreshToContacts" is posted, and reloads
     * using the user id already stored.
     */
    @Subscribe(tags = {
            @Tag("refreshToContacts")}, thread = EventThread.MAIN_THREAD)
    public void refreshToContacts(CommonEvent event) {
        Logger.e("你过来了了了了了了");
        getContacts();
    }

    @Override
    public void initDataAndLoadData() {
        loginUserId = LoginInfo.getInstance().getId();
        showLoading();
        getContacts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
    }

    @Override
    public void onLoadMore(boolean canLoadMore) {
        pageIndex++;
    }

    @Override
    public void onItemLongClick(List<SortModel> mData, int position) {
        // The entity is captured before the dialog opens, so the confirm handler deletes the id of
        // the row that was long-pressed.
        SortModel entity = mData.get(position);
        new android.support.v7.app.AlertDialog.Builder(mActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("删除")
                .setMessage("您确定要删除这个联系人？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // This only starts the delete request; the row is removed and the view redrawn
                    // at once, and the outcome of the request only decides which hint is shown.
                    deleteContacts(entity.id);
                    mData.remove(position);
                    mView.setDataRv(mData);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();

    }

    @Override
    public void onItemClick(List<SortModel> mData, int position) {
        SortModel entity = mData.get(position);
        // Looks up a locally stored UserInfo for the contact id; a null result falls back to the
        // nickname on the row.
        UserInfo useri = ChatUtils.getUserInfoFromDb(entity.id);
        Bundle bundle = new Bundle();
        // The nickname comes from the cached user record when one exists, else from the row; the
        // UserId is always passed.
        if (useri != null)
            bundle.putString("NickName", "" + useri.getNickname());
        else
            bundle.putString("NickName", entity.nickname);
        bundle.putInt("UserId", entity.id);
        // Opens C2CChatActivity with the NickName and UserId extras.
        AppUtils.jump(mActivity, C2CChatActivity.class, bundle);

    }

    private void getContacts() {
        // The response passes through RxResultHelper.handleResult before the success handler
        // receives the contact list, and addSubscrebe registers the subscription with the base
        // presenter.
        addSubscrebe(mHttpApi.contacts(loginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(obj -> {
                            LoadingDiaogDismiss();
                            // The list is cleared and refilled rather than replaced, so the
                            // reference that filterData reads stays the same.
                            list.clear();
                            list.addAll(obj);
                            Collections.sort(list, pinyinComparator);
                            Logger.e("s===" + list.toString());
                            mView.setDataRv(list);
                        }
                        , error -> {
                            // A failed load hides the loading dialog and shows a hint. The previous
                            // list stays on screen.
                            LoadingDiaogDismiss();
                            showHint("加载失败");
                        }));
    }

    private void deleteContacts(int contacterId) {
        addSubscrebe(mHttpApi.deleteContacts(loginUserId, contacterId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(obj -> {
                            LoadingDiaogDismiss();
                            showHint("删除成功");
                        }
                        , error -> {
                            LoadingDiaogDismiss();
                            showHint("删除失败");

                        }));
    }

    @Override
    public void getDataRv(List list) {
        
    }

    @Override
    public void filterData(CharSequence filterStr) {
        // An empty or null filter shows the whole list. Otherwise a contact matches when its
        // nickname contains the text (case-sensitive indexOf) or when characterParser.getSelling
        // of the nickname starts with it; for example, the filter "an" keeps a contact named
        // "Dan".
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // In this branch the result is the stored list itself, so the sort below reorders list
            // in place.
            filterDateList = list;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : list) {
                String name = sortModel.nickname;
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name)
                        .startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        mView.setDataRv(filterDateList);

    }

    /**
     * For each non-null row that has a nickname, sets suoxie from CharacterParser.getFirstSpell
     * and firstLetter from the upper-cased first character of getSelling. If getSelling returns
     * "wang", firstLetter becomes "W"; a result that starts outside A–Z, such as a digit, gives
     * "#".
     */
    private void fillData(List<SortModel> dataList) {
        for (SortModel sortModel : dataList) {
            if (sortModel == null || sortModel.nickname == null) {
                continue;
            }
            String pinyin = characterParser.getSelling(sortModel.nickname);
            sortModel.suoxie = CharacterParser.getFirstSpell(sortModel.nickname);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.firstLetter = sortString;
            } else {
                sortModel.firstLetter = "#";
            }
        }
    }


}
