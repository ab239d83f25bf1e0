/*
 * Loads the logged-in user's praise records page by page and hands them to the view sorted newest
 * date first. initDataAndLoadData sets the title from the launching intent and fetches page 0.
 * onRefresh and onLoadMore move pageIndex and then refetch through the one shared request method.
 * Each request captures the page and refreshCount it started with. A reply that arrives after a
 * later refresh only settles the load-more indicator and is otherwise ignored.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;
import android.os.Bundle;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.PraiseRecord;
import com.renvezo.serviceapp.utils.DateUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReceivePraisePresenter extends BasePresenter<ReceivePraiseContract.View> implements ReceivePraiseContract.Presenter {

    /**
     * Zero-based page to request next: refresh resets it, load-more advances it, and a failed
     * later page steps it back.
     */
    int pageIndex;
    /**
     * Incremented by every refresh and compared with the value a request captured, so replies to
     * older requests can be recognised.
     */
    int refreshCount;
    List<PraiseRecord> praiseList = new ArrayList<>();

    public ReceivePraisePresenter(Activity activity, ReceivePraiseContract.View view) {
        super(activity, view);
    }

    @Override
    public void initDataAndLoadData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        // getExtras() is used without a null check, so the launching intent must carry extras;
        // only the "SOURCE" key is optional.
        if (bundle.containsKey("SOURCE")) {
            mView.baseTitleTv(bundle.getInt("SOURCE"));
        }
        showLoading();
        praiseRecordList();

    }

    @Override
    public void onRefresh() {
        refreshCount++;
        pageIndex = 0;
        praiseRecordList();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        pageIndex ++;
        praiseRecordList();
    }

    @Override
    public void getDataRv(List data) {

    }

    private void praiseRecordList(){
        // These snapshots are taken before the call because the live fields may have moved by the
        // time the reply arrives. Example: page 2 is requested with generation 1, then the user
        // refreshes so refreshCount becomes 2. The page-2 reply sees 1 != 2 and only stops the
        // load-more indicator.
        final int page = pageIndex;
        final int generation = refreshCount;
        addSubscrebe(mHttpApi.praiseRecordList(LoginInfo.getInstance().getId(), page)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list -> {
                    LoadingDiaogDismiss();
                    if (generation != refreshCount){
                        if (page != 0){
                            mView.stopLoadMore(true);
                        }
                        return;
                    }
                    // The branch is decided by the page that was requested, and responses from
                    // before a later refresh are dropped.
                    if (page == 0){
                        mView.stopRefresh(true);
                        if (list == null || list.size() == 0){
                            mView.showNoData();
                        }else {
                            praiseList = list;
                            Collections.sort(praiseList,new MyComparator());
                            mView.setDataRv(praiseList);
                        }

                    }else {
                        if (list != null && list.size() > 0){
                            praiseList = list;
                            Collections.sort(praiseList,new MyComparator());
                            mView.addDataRv(praiseList);
                        }
                        mView.stopLoadMore(true);
                    }
        },throwable -> {
            LoadingDiaogDismiss();
            if (generation != refreshCount){
                if (page != 0){
                    mView.stopLoadMore(false);
                }
                return;
            }
            // A failed first page shows the empty state; a failed later page rolls the counter
            // back and stops the loader.
            if (page == 0){
            mView.showNoData();
            mView.stopRefresh(false);
        }else {
            pageIndex--;
            mView.stopLoadMore(false);
        }
        }));
    }


    /**
     * Orders records by createDate parsed as yyyy-MM-dd, newest first: an earlier e1 returns 1 so
     * it sorts after e2. Records from the same day compare equal, and because Collections.sort is
     * stable they keep the order the server sent.
     */
    private class MyComparator implements Comparator<PraiseRecord> {

        @Override
        public int compare(PraiseRecord e1, PraiseRecord e2) {

            if (DateUtil.str2Date(e1.createDate,"yyyy-MM-dd").before(
                    DateUtil.str2Date(e2.createDate,"yyyy-MM-dd"))) {
                return 1;
            } else if (DateUtil.str2Date(e1.createDate,"yyyy-MM-dd").after(
                    DateUtil.str2Date(e2.createDate,"yyyy-MM-dd"))) {
                return -1;
            } else {
                return 0;

            }
        }

    }
}
