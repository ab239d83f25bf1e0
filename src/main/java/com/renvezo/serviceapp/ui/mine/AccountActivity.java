/*
 * Shows the signed-in account's details screen, with AccountPresenter doing the work. The
 * presenter is built in getPresenter, receives the load request from initDataAndLoadData and the
 * commit and modify-password clicks, and calls back through the AccountContract.View setters to
 * fill the avatar, name, address and time views. The avatar is drawn through a circle-crop
 * transformation that is created in initVariables on Glide's bitmap pool and reused on every
 * setUsetIcon call.
 */
package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.mine.AccountContract;
import com.renvezo.serviceapp.presenter.mine.AccountPresenter;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View {


    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.mine_user_info_layout)
    LinearLayout mineUserInfoLayout;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_modify_password)
    RelativeLayout llModifyPassword;
    BitmapPool mPool;
    CropCircleTransformation transformation;

    @Override
    protected int getLayout() {
        return R.layout.act_account_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @BindView fields are still null while
        // that call runs.
        ButterKnife.bind(this);
    }

    @Override
    protected AccountPresenter getPresenter() {
        return new AccountPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        // Taking the pool from Glide's singleton lets the crop transformation work from the same
        // bitmap pool Glide uses for its loads.
        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
    }

    @Override
    protected void initView() {
        baseTitleTv.setText(R.string.account_info);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    /**
     * Only the back area is handled here, and finish closes the screen without telling the
     * presenter.
     */
    @OnClick({R.id.base_back_layout})
    public void onBaseClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
        }
    }

    /**
     * Both actions go to the presenter, which decides what commit and modify password do.
     */
    @OnClick({R.id.btn_commit, R.id.ll_modify_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                mPresenter.onCommitClick();
                break;
            case R.id.ll_modify_password:
                mPresenter.onModifyPasswordClick();
                break;
        }
    }

    @Override
    public void setUsetIcon(String icon) {
        // The placeholder shows until the load completes, and the one transformation from
        // initVariables is reused, so every avatar load shares the same pool.
        Glide.with(mContext)
                .load(icon)
                .placeholder(R.drawable.ic_default_head_img)
                .bitmapTransform(transformation)
                .into(ivUserIcon);
    }

    @Override
    public void setName(String name) {
        // Each text setter passes its value through StringUtils.nullToEmpty before setText, and
        // setAddress and setTime do the same.
        tvName.setText(StringUtils.nullToEmpty(name));
    }

    @Override
    public void setAddress(String address) {
        tvAddress.setText(StringUtils.nullToEmpty(address));
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(StringUtils.nullToEmpty(time));
    }
}
