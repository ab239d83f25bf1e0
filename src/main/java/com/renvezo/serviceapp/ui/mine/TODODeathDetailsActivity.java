package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.DatailPhotoAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.PicturesEntity;
import com.renvezo.serviceapp.presenter.mine.TODODeathDetailsContract;
import com.renvezo.serviceapp.presenter.mine.TODODeathDetailsPresenter;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.farm.home.OutPutActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.OnItemEventListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TODODeathDetailsActivity extends BaseActivity<TODODeathDetailsPresenter> implements TODODeathDetailsContract.View, OnItemEventListener {
    @BindView(R.id.base_back_tv)
    TextView mBaseBackTv;
    @BindView(R.id.base_returns_tv)
    TextView mBaseReturnsTv;
    @BindView(R.id.base_title_tv)
    TextView mBaseTitleTv;
    @BindView(R.id.base_layout)
    RelativeLayout mBaseLayout;
    @BindView(R.id.tv_deathcause)
    TextView mTvDeathReason;
    @BindView(R.id.tv_dealmethod)
    TextView mTvDealMethod;
    @BindView(R.id.tv_piggery)
    TextView mTvPiggery;
    @BindView(R.id.tv_usage_amount)
    TextView mTvUsageAmount;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_total_weight)
    TextView mTvTotalWeight;
    @BindView(R.id.tv_average_weight)
    TextView mTvAverageWeight;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    /**
     * Holds PicturesEntity rows; onItemEvent reads them back to build the image key list.
     */
    DatailPhotoAdapter mPhotoAdapter;

    @Override
    protected int getLayout() {
        return R.layout.act_todo_death_details;
    }

    @Override
    protected TODODeathDetailsPresenter getPresenter() {
        // Gives the presenter this activity as the View it fills through the setters below.
        return new TODODeathDetailsPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        mBaseBackTv.setText(mContext.getResources().getString(R.string.returns));
        mBaseReturnsTv.setText(mContext.getResources().getString(R.string.shut_down));
        // Only the back text is shown; the text that jumps to the home screen is hidden, though
        // its click handler stays bound.
        mBaseBackTv.setVisibility(View.VISIBLE);
        mBaseReturnsTv.setVisibility(View.GONE);
        mBaseTitleTv.setText(mContext.getResources().getString(R.string.details));
        // Built with false and given this activity as item listener, so photo taps arrive in
        // onItemEvent.
        mPhotoAdapter = new DatailPhotoAdapter<>(false);
        mPhotoAdapter.setOnItemEventListener(this);
        // Four photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mPhotoRv.setLayoutManager(gridLayoutManager);
        mPhotoRv.setNestedScrollingEnabled(true);
        mPhotoRv.setAdapter(mPhotoAdapter);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    public void onContentViewBgColor() {
        super.onContentViewBgColor();
        // Runs after the base call so this dark color overrides whatever background the base class
        // sets.
        contentView.setBackgroundResource(R.color.color_191a1c);
    }

    @OnClick({R.id.base_back_layout, R.id.base_returns_tv})
    public void onBackClick(View view) {
        // One handler serves both the back layout and the home text; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.base_back_layout:
                // 返回
                finish();
                break;
            case R.id.base_returns_tv:
                // 首页
                AppUtils.jump(mContext, IndexActivity.class, 1);
                break;
        }
    }

    @Override
    public void setPiggery(String string) {
        // Like the setters that follow, this takes text the presenter has already formatted and
        // only updates one TextView.
        mTvPiggery.setText(string);
    }

    @Override
    public void setUsageAmount(String string) {
        mTvUsageAmount.setText(string);
    }

    @Override
    public void setNumber(String string) {
        mTvNumber.setText(string);
    }

    @Override
    public void setTotalWeight(String string) {
        mTvTotalWeight.setText(string);
    }

    @Override
    public void setAverageWeight(String string) {
        mTvAverageWeight.setText(string);
    }

    @Override
    public void setTime(String string) {
        mTvTime.setText(string);
    }

    @Override
    public void setRemark(String string) {
        mTvRemark.setText(string);
    }

    @Override
    public void setPhotoRv(List list) {
        // Replaces the photos in the grid; onItemEvent later reads the same list back through
        // getList.
        mPhotoAdapter.setList(list);
    }

    @Override
    public void OutPutActivity(Bundle bundle) {
        // Called by the presenter to open OutPutActivity with the bundle it prepared.
        AppUtils.jump(mContext, OutPutActivity.class, bundle);
    }

    @Override
    public void setDealMethod(String dealMethodName) {
        mTvDealMethod.setText(dealMethodName);
    }

    @Override
    public void setDeathReason(String causeName) {
        mTvDeathReason.setText(causeName);
    }


    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The save work belongs to the presenter; the switch has only this one case.
                mPresenter.onSaveClick();
                break;
        }
    }


    /*------------------------------点击事件-----------------------------*/

    @Override
    public void onItemEvent(int position, Object data) {
        // Collects the keys of every photo in grid order, so position indexes them directly. For
        // example, tapping the third photo sends position 2, and urlList.get(2) is that photo's
        // key.
        List<PicturesEntity> list = mPhotoAdapter.getList();
        List<String> urlList = new ArrayList<>();
        for (PicturesEntity picturesEntity:list) {
            urlList.add(picturesEntity.picKey);
        }
        Bundle bundle = new Bundle();
        // These extra names must match the ones ImageLookActivity reads.
        bundle.putInt("position", position);
        Logger.e("imgList=====" + urlList.toString());
        // The cast holds because urlList was created as an ArrayList above, and putStringArrayList
        // requires that type.
        bundle.putStringArrayList("Image_Url_List", (ArrayList<String>)urlList);
        AppUtils.jump(mContext, ImageLookActivity.class, bundle);
    }

    @Override
    public void onItemDeleteEvent(int position, Object data) {

    }

}
