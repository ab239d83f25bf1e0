/*
 * Displays a pull-to-refresh, load-more list of pig coin records, with PigCoinRecordPresenter
 * doing all the loading. Pull and load-more gestures from XRefreshView reach the presenter after a
 * one-second delay. The presenter answers through the contract's View methods: setDataRv replaces
 * the rows, addDataRv appends a page, getDataRv reads what is shown, and stopRefresh or
 * stopLoadMore end the spinner. All of these use the adapter field, which is assigned only in
 * initView, so initView must run before the presenter calls back. An empty result appears as a
 * header row inside the list.
 */
package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.PigCoinRecordAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.mine.PigCoinRecordContract;
import com.renvezo.serviceapp.presenter.mine.PigCoinRecordPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;

import java.util.List;

public class PigCoinRecordActivity extends BaseActivity<PigCoinRecordPresenter> implements PigCoinRecordContract.View {
    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.rv_coin)
    RecyclerView rvCoin;
    @BindView(R.id.xrv_coin)
    XRefreshView xrvCoin;
    /**
     * Assigned only in initView; every View callback below dereferences it.
     */
    PigCoinRecordAdapter mPigCoinRecordAdapter;

    @Override
    protected int getLayout() {
        return R.layout.act_pig_coin_record;
    }

    @Override
    protected PigCoinRecordPresenter getPresenter() {
        // Passes this activity as the contract View, so the presenter reports results back through
        // the setters and stop methods below.
        return new PigCoinRecordPresenter(mContext,this);
    }

    @Override
    protected void initVariables() {

    }


    @Override
    protected void initView() {
        baseBackTv.setText(R.string.returns);
        baseTitleTv.setText(R.string.mine_pig_currency);
        mPigCoinRecordAdapter = new PigCoinRecordAdapter<>(mContext);

        rvCoin.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoin.setAdapter(mPigCoinRecordAdapter);
        // Tells RecyclerView its own size does not depend on the adapter's contents, so item
        // changes do not force a full relayout.
        rvCoin.setHasFixedSize(true);
        xrvCoin.setMoveForHorizontal(true);
        xrvCoin.setPullRefreshEnable(true);
        xrvCoin.setPullLoadEnable(true);
        // With auto load more on, reaching the bottom fires onLoadMore without the user having to
        // pull up.
        xrvCoin.setAutoLoadMore(true);
        xrvCoin.setCustomHeaderView(new HeaderView(mContext));
        // The load-more footer is set on the adapter, while the pull header is set on XRefreshView
        // itself.
        mPigCoinRecordAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrvCoin.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The new Handler posts to the looper of the thread that delivers the callback,
                // and the presenter runs 1000 ms later. The header keeps spinning until the
                // presenter calls stopRefresh.
                new Handler().postDelayed(() -> mPresenter. onRefresh() , 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isSilence is forwarded unchanged after the same one-second delay.
                new Handler().postDelayed(() -> mPresenter. onLoadMore(isSilence), 1000);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    @Override
    protected void initDataAndLoadData() {
        // Starts the first load; the presenter replies through the View methods below.
        mPresenter. initDataAndLoadData();
    }

    @OnClick(R.id.base_back_layout)
    public void onClick() {
        finish();
    }

    @Override
    public void setDataRv(List list) {
        // Replaces the adapter's rows, unlike addDataRv, which appends to them.
        mPigCoinRecordAdapter.setData(list);

    }

    @Override
    public void showNoData() {
        // The FrameLayout only serves as the parent for inflate so the root's layout params
        // resolve; with attachToRoot false the view is never added to it.
        FrameLayout fl = new FrameLayout(rvCoin.getContext()) ;
        View view = LayoutInflater.from(mContext).inflate(R.layout.act_farm_no_data, fl, false);
        TextView tv_no_data=view.findViewById(R.id.tv_no_data);
        // Overrides the layout's default text with this screen's fixed message.
        tv_no_data.setText("暂无收到猪币打赏");
        // The empty message is placed as the adapter's header inside the list, not in place of it.
        mPigCoinRecordAdapter.setHeaderView(view, rvCoin);
    }

    @Override
    public void addDataRv(List list) {
        mPigCoinRecordAdapter.addData(list);

    }

    @Override
    public List getDataRv() {
        return mPigCoinRecordAdapter.getDatas();
    }

    @Override
    public void stopLoadMore(boolean noMoreLoading) {
        // Passing true tells XRefreshView there are no further pages, so the footer stops
        // requesting more.
        xrvCoin.stopLoadMore(noMoreLoading);
    }

    @Override
    public void stopRefresh(boolean success) {
        // success decides how XRefreshView finishes the header.
        xrvCoin.stopRefresh(success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        // Binds the annotated fields and the back click to this activity's views after the base
        // onCreate returns.
        ButterKnife.bind(this);
    }


}
