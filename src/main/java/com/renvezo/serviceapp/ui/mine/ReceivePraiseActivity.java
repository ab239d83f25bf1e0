/*
 * Displays a pull-to-refresh, load-more list of received praise, with ReceivePraisePresenter doing
 * all the loading. Gestures from XRefreshView reach the presenter after a one-second delay. The
 * presenter answers through the contract's View methods: it replaces or appends rows, reads the
 * shown rows back, ends the spinners, and updates the title count through baseTitleTv(int). The
 * adapter field is assigned only in initView, so initView must run before any of these callbacks
 * arrive. An empty result appears as a header row inside the list.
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
import com.renvezo.serviceapp.adapter.ReceivePraiseAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.mine.ReceivePraiseContract;
import com.renvezo.serviceapp.presenter.mine.ReceivePraisePresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;

import java.util.List;

public class ReceivePraiseActivity extends BaseActivity<ReceivePraisePresenter> implements ReceivePraiseContract.View {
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
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    /**
     * Assigned only in initView; every list callback below dereferences it.
     */
    ReceivePraiseAdapter mReceivePraiseAdapter;

    @Override
    protected int getLayout() {
        return R.layout.act_receive_praise;
    }

    @Override
    protected ReceivePraisePresenter getPresenter() {
        // Hands this activity to the presenter as the View it reports back to.
        return new ReceivePraisePresenter(mContext,this);
    }

    @Override
    protected void initVariables() {

    }


    @Override
    protected void initView() {
        // Shows the title with a count of 0 until the presenter supplies the real count.
        baseTitleTv(0);
        mReceivePraiseAdapter = new ReceivePraiseAdapter<>(mContext);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mReceivePraiseAdapter);
        // The list's own size does not follow the adapter's contents, so item changes skip a full
        // relayout.
        rv.setHasFixedSize(true);
        xrv.setMoveForHorizontal(true);
        xrv.setPullRefreshEnable(true);
        xrv.setPullLoadEnable(true);
        // Reaching the bottom fires onLoadMore by itself, without a pull.
        xrv.setAutoLoadMore(true);
        xrv.setCustomHeaderView(new HeaderView(mContext));
        // The footer is set on the adapter; the pull header is set on XRefreshView.
        mReceivePraiseAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the presenter's refresh 1000 ms after the pull; the header spins until
                // stopRefresh is called.
                new Handler().postDelayed(() -> mPresenter. onRefresh() , 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isSilence is forwarded unchanged after the same delay.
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
        // Starts the first load; results come back through the View methods of this class.
        mPresenter. initDataAndLoadData();
    }

    @OnClick(R.id.base_back_layout)
    public void onClick() {
        finish();

    }

    @Override
    public void setDataRv(List list) {
        // Replaces all rows, whereas addDataRv appends a page to the existing ones.
        mReceivePraiseAdapter.setData(list);

    }

    @Override
    public void addDataRv(List list) {
        mReceivePraiseAdapter.addData(list);
    }

    @Override
    public List getDataRv() {
        return mReceivePraiseAdapter.getDatas();
    }

    @Override
    public void stopLoadMore(boolean noMoreLoading) {
        // Passing true marks the end of the data, so the footer stops asking for more pages.
        xrv.stopLoadMore(noMoreLoading);

    }

    @Override
    public void stopRefresh(boolean success) {
        xrv.stopRefresh(success);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        // Binds the annotated fields and the back click once the base onCreate has returned.
        ButterKnife.bind(this);
    }


    @Override
    public void baseTitleTv(int likeCount) {
        // The resource is used as a format string, so the count appears only where it has a
        // placeholder. For a format of "Likes %d" and a count of 12, the title reads "Likes 12".
        // The method shares its name with the field it writes to.
        String receivePraise = mContext.getResources().getString(R.string.ReceivePraise);
        baseTitleTv.setText(String.format(receivePraise,likeCount));
    }

    @Override
    public void showNoData() {
        // This FrameLayout is only a parent for inflate so layout params resolve; it never holds
        // the view.
        FrameLayout fl = new FrameLayout(rv.getContext()) ;
        View view = LayoutInflater.from(mContext).inflate(R.layout.act_farm_no_data, fl, false);
        TextView tv_no_data=view.findViewById(R.id.tv_no_data);
        // Replaces the layout's default text with this screen's fixed message.
        tv_no_data.setText("暂无收到赞");
        // The message becomes the adapter's header row instead of replacing the list.
        mReceivePraiseAdapter.setHeaderView(view, rv);
    }
}
