/*
 * Screen listing the people in a group discussion. GroupPersonnelPresenter fills the list through
 * setDataRv and addDataRv, reads it through getDataRv, and updates the option button count through
 * setNumeber. initView turns off both pull-to-refresh and load-more, so the listener's delayed
 * callbacks matter only if those are enabled later. Back closes the screen directly, while the
 * option button reports to the presenter.
 */
package com.renvezo.serviceapp.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.GroupPersonneAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.home.GroupPersonnelContract;
import com.renvezo.serviceapp.presenter.home.GroupPersonnelPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.FullyLinearLayoutManager;
import com.renvezo.serviceapp.view.HeaderView;

import java.util.List;

/**
 * 讨论人员
 */
public class GroupPersonnelActivity extends BaseActivity<GroupPersonnelPresenter> implements GroupPersonnelContract.View {

    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    /**
     * Adapter holding the person list. It is created in initView, so the contract methods below
     * rely on initView having run.
     */
    GroupPersonneAdapter mGroupPersonneAdapter;

    @Override
    protected GroupPersonnelPresenter getPresenter() {
        return new GroupPersonnelPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        baseTitleTv.setText(mContext.getResources().getString(R.string.discuss_personnel));
        baseOptionTv.setText(mContext.getResources().getString(R.string.fulfill));
        mGroupPersonneAdapter = new GroupPersonneAdapter(mContext);
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        mFullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        rv.setLayoutManager(mFullyLinearLayoutManager);
        rv.setNestedScrollingEnabled(true);
        rv.setAdapter(mGroupPersonneAdapter);
        rv.setHasFixedSize(true);
        xrv.setMoveForHorizontal(true);
        // Refresh and load-more both start disabled, though the custom header and the adapter's
        // footer are still installed.
        xrv.setPullRefreshEnable(false);
        xrv.setPullLoadEnable(false);
        xrv.setCustomHeaderView(new HeaderView(mContext));
        mGroupPersonneAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more wait two seconds before reaching the presenter, and
                // isSilence is passed through unchanged.
                new Handler().postDelayed(() -> mPresenter.onRefresh(), 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(() -> mPresenter.onLoadMore(isSilence), 2000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });


    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler.
        ButterKnife.bind(this);
    }

    @Override
    public void setDataRv(List list) {
        mGroupPersonneAdapter.setList(list);
    }

    @Override
    public void addDataRv(List list) {
        mGroupPersonneAdapter.addList(list);
    }

    @Override
    public List getDataRv() {
        return mGroupPersonneAdapter.getList();
    }

    @Override
    public void stopLoadMore(boolean refreshAll) {
        xrv.stopLoadMore(refreshAll);
    }

    @Override
    public void stopRefresh(boolean refreshAll) {
        xrv.stopRefresh(refreshAll);
    }

    @OnClick({R.id.base_back_layout, R.id.base_option_layout})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.base_back_layout:
                // Back closes the screen without asking the presenter.
                finish();
               break;
           case R.id.base_option_layout:
               // The option button, first labelled with the fulfill string, reports completion to
               // the presenter.
               mPresenter.onFulfillClick();
               break;
       }
    }
    @Override
    public void notifyDataSetChanged() {
        mGroupPersonneAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNumeber(int number) {
        // Zero shows the bare label. Any other count is appended in full-width brackets; for
        // example, 3 gives 完成（3）. Both forms replace the label set in initView.
        if (number==0){
            baseOptionTv.setText("完成");
        }else {
            baseOptionTv.setText("完成（"+number+"）");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_discuss_group_personne;
    }

}
