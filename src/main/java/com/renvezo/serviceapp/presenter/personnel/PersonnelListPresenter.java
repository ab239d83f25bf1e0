/*
 * Fetches the contact list once and gives each person an uppercase initial for nickname and for
 * company, taken from the pinyin. It sorts the list with GroupComparator and shows the result. The
 * same reply is also written to the local user store on an IO thread through ChatUtils. Tapping a
 * person opens a one-to-one chat, and filterData searches the cached list. onRefresh and
 * onLoadMore change only pageIndex.
 */
package com.renvezo.serviceapp.presenter.personnel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.ui.home.C2CChatActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.CharacterParser;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.GroupComparator;
import com.renvezo.serviceapp.utils.PinyinComparator;
import com.renvezo.serviceapp.utils.PinyinNameComparator;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PersonnelListPresenter extends BasePresenter<PersonnelListContract.View> implements PersonnelListContract.Presenter {

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }

    int pageIndex = 0;
    CharacterParser characterParser;
    PinyinNameComparator pnyinNameComparator;
    PinyinComparator pinyinComparator;

    /**
     * getList6s appends every fetched person here rather than replacing the list; filterData reads
     * from it.
     */
    List<List6s> list = new ArrayList<>();


    public PersonnelListPresenter(Activity activity,IView iView) {
        super(activity, (PersonnelListContract.View) iView);
        RxBus.get().register(this);

        characterParser = CharacterParser.getInstance();
        pnyinNameComparator = new PinyinNameComparator();
        pinyinComparator = new PinyinComparator();
    }

    @Override
    public void initDataAndLoadData() {
        showLoading();
        getList6s();
    }


    @Override
    public void onRefresh() {
        pageIndex = 0;
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        pageIndex++;
    }

    @Override
    public void onItemClick(List data, int position) {
        // Null or empty data is ignored. The person's nickname and id reach the chat screen under
        // "NickName" and "UserId".
        if (data !=null && data.size()>0){
            List6s list6s = (List6s) data.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("NickName",list6s.nickname);
            bundle.putInt("UserId",list6s.id);
            AppUtils.jump(mActivity, C2CChatActivity.class,bundle);
        }
    }


    @Override
    public void getDataRv(List data) {

    }

    private void getList6s(){
        addSubscrebe(mHttpApi.list_6s()
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list6s -> {
                    LoadingDiaogDismiss();
                    // Starts the local save alongside building the sorted list; showing the list
                    // does not wait for the save.
                    getUserInfo(list6s);
                    for (List6s sortModel : list6s) {
                        //汉字转换成拼音
                        String pinyin = characterParser.getSelling(sortModel.nickname);
                        String pinyinComany = characterParser.getSelling(sortModel.company);
                        // An empty nickname or company pinyin yields no initial and falls into "#".
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        String sortStringCompany = TextUtils.isEmpty(pinyinComany) ? "#" : pinyinComany.substring(0, 1).toUpperCase();
                        // A first character outside A-Z also falls into "#". For example, pinyin
                        // "zhang" gives "Z", while a name starting with a digit gets "#".
                        if (sortString.matches("[A-Z]")) {
                            sortModel.sortLetters = sortString.toUpperCase();
                        } else {
                            sortModel.sortLetters = "#";
                        }
                        if (sortStringCompany.matches("[A-Z]")) {
                            sortModel.companysortLetters = sortStringCompany.toUpperCase();
                        } else {
                            sortModel.companysortLetters = "#";
                        }
                        list.add(sortModel);
                    }
                    // Built on each fetch from the name and company comparators held in fields.
                    GroupComparator groupComparator = new GroupComparator(pnyinNameComparator,pinyinComparator);
                    Collections.sort(list, groupComparator);
                    Logger.e("s===" + list.toString());
                    mView.setDataRv(list);
                },throwable -> {
                    // Failures are only logged and the dialog dismissed; the view is not told of
                    // the error.
                    Logger.e("tHrowable==" + throwable.getMessage());
                    LoadingDiaogDismiss();
                }));
    }

    @Override
    public void filterData(CharSequence charSequence) {
        List<List6s> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(charSequence)){
            // An empty query shows a copy of the cached list, so later changes to the view's list
            // do not touch list.
            mSortList = new ArrayList<>(list);
        }else {
            mSortList.clear();
            for (List6s sortModel : list) {
                String nickname = sortModel.nickname;
                String selling_nickname = characterParser.getSelling(nickname);
                // A person matches when the nickname contains the query or its pinyin starts with
                // it; nicknames must be non-null here.
                if (nickname.indexOf(charSequence.toString()) != -1 || selling_nickname.startsWith(charSequence.toString())){
                    mSortList.add(sortModel);
                }
            }
        }
        // Filter results keep the grouped order of list (company letter, then name letter).
        mView.setDataRv(mSortList);
    }

    public void getUserInfo(List<List6s> list6s){
        // The saves run inside Observable.create so applyIoSchedulers moves them off the main
        // thread. Each person is saved as a UserInfo built from id, nickname, avatar, company and
        // tag, and the empty subscriber ignores the emitted values.
        addSubscrebe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (list6s !=null && list6s.size()>0){
                    for (int i = 0; i < list6s.size(); i++) {
                        ChatUtils.saveOrUpdateUserInfo(new UserInfo(list6s.get(i).id,
                                list6s.get(i).nickname,list6s.get(i).avatar, list6s.get(i).company, list6s.get(i).tag));
                    }
                    subscriber.onNext(true);
                }
                subscriber.onNext(false);
            }
        }).compose(SchedulersCompat.applyIoSchedulers())
        .subscribe(b -> {

        },throwable -> {

        }));
    }

    @Override
    public void onItemLongClick(List data, int position) {

    }
}
