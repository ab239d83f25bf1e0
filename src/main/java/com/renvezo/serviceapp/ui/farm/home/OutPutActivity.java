/*
 * Loads the event records once. initData reads the farm company id saved under "porkfarmCompanyId"
 * (0 if none was saved), requests that company's records with the search text, and hands the
 * resulting list to the adapter. The same adapter feeds both the list and the sticky header
 * decoration, so the headers follow whatever list is set.
 */
package com.renvezo.serviceapp.ui.farm.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.OutputRecordingAdapter;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.PigEventRecordList;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/**
 * 事件记录: the pig event records (进猪/称猪/死亡/卖猪) of the farm chosen on the Mine tab, under
 * one sticky header per batch; the optional "search" extra narrows them to one batch.
 */
public class OutPutActivity extends BaseActivity {

    private OutputRecordingAdapter<PigEventRecordList> mAdapter = new OutputRecordingAdapter<>();
    private String mSearch;

    @Override
    protected boolean initArguments(Bundle data) {
        // null when the extra is missing, and passed as it is to the request.
        mSearch = data.getString("search");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_output;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.rv_output);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
    }

    @Override
    protected void initData() {
        int companyId = SharedprefUtil.getInt(mContext, "porkfarmCompanyId", 0);
        showLoading();
        // The request runs on the io scheduler, and handleResult unwraps the server response
        // before the list reaches the subscriber.
        addSubscribe(Farm223Factory.getFarmApi().pigEventRecordList(companyId, 0, mSearch)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list -> {
                    dismissLoading(true);
                    mAdapter.setList(list);
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }
}
