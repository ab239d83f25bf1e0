/*
 * Shows a read-only profile screen whose values are pushed by C2CInfoPresenter through the
 * C2CInfoContract.View setters, each setter writing one string into its own bound TextView. Two
 * sections, llPigfarm and llPig, are shown or hidden by the presenter through visibility setters.
 * initView sets fixed title and option texts, and initDataAndLoadData hands all loading to the
 * presenter. Back closes the screen directly, while the option button is delegated to the
 * presenter.
 */
package com.renvezo.serviceapp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.home.C2CInfoContract;
import com.renvezo.serviceapp.presenter.home.C2CInfoPresenter;
import com.renvezo.serviceapp.utils.StringUtils;

public class C2CInfoActivity extends BaseActivity<C2CInfoPresenter> implements C2CInfoContract.View {
    @BindView(R.id.tv_pig_name)
    TextView tvPigName;
    @BindView(R.id.tv_accter)
    TextView tvAccter;
    @BindView(R.id.tv_pigs)
    TextView tvPigs;
    @BindView(R.id.tv_w_pigs)
    TextView tvWPigs;
    @BindView(R.id.tv_g_pigs)
    TextView tvGPigs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_pigfarm)
    LinearLayout llPigfarm;
    @BindView(R.id.ll_pig)
    LinearLayout llPig;
    @BindView(R.id.tv_psy)
    TextView tvPsy;
    @BindView(R.id.tv_hsy)
    TextView tvHsy;
    @BindView(R.id.tv_childbirth)
    TextView tvChildbirth;
    @BindView(R.id.tv_wo_far)
    TextView tvWoFar;
    @BindView(R.id.tv_Birth_weight)
    TextView tvBirthWeight;
    @BindView(R.id.tv_Weaning_weight)
    TextView tvWeaningWeight;
    @BindView(R.id.tv_Fattening)
    TextView tvFattening;
    @BindView(R.id.tv_Conservation)
    TextView tvConservation;
    @BindView(R.id.tv_delivery_room)
    TextView tvDeliveryRoom;
    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;

    @Override
    protected C2CInfoPresenter getPresenter() {
        // The presenter receives both the context and this activity as its view, so it can call
        // the setters below.
        return new C2CInfoPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        // Title and option labels are fixed strings, not loaded from data.
        baseTitleTv.setText("资料");
        baseOptionTv.setText("加入通迅录");
    }

    @Override
    protected int getLayout() {
        return R.layout.act_c2c_info;
    }

    /**
     * No screen state needs setting up before the views are populated.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initDataAndLoadData() {
        // All data fetching is left to the presenter, which reports back only through the view
        // setters.
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the setters below dereference these
        // fields, so they need the binding done first.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back_layout, R.id.base_option_layout})
    public void onClick(View view) {
        // Back finishes the activity directly without involving the presenter; the option button's
        // action is decided entirely by onOptionClick.
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
            case R.id.base_option_layout:
                mPresenter.onOptionClick();
                break;
        }
    }

    @Override
    public void setName(String name) {
        // Every text setter passes its value through StringUtils.nullToEmpty, so a missing value is
        // handled the same way for all fields.
        tvName.setText(StringUtils.nullToEmpty(name));
    }

    @Override
    public void setPigName(String pigName) {
        tvPigName.setText(StringUtils.nullToEmpty(pigName));
    }

    @Override
    public void setAccter(String accter) {
        tvAccter.setText(StringUtils.nullToEmpty(accter));
    }

    @Override
    public void setPigs(String pigs) {
        tvPigs.setText(StringUtils.nullToEmpty(pigs));
    }

    @Override
    public void setWPigs(String WPigs) {
        tvWPigs.setText(StringUtils.nullToEmpty(WPigs));
    }

    @Override
    public void setGPigs(String GPigs) {
        tvGPigs.setText(StringUtils.nullToEmpty(GPigs));
    }

    @Override
    public void setPsy(String psy) {
        tvPsy.setText(StringUtils.nullToEmpty(psy));
    }

    @Override
    public void setHsy(String hsy) {
        tvHsy.setText(StringUtils.nullToEmpty(hsy));
    }

    @Override
    public void setChildbirth(String childbirth) {
        tvChildbirth.setText(StringUtils.nullToEmpty(childbirth));
    }

    @Override
    public void setWoFar(String WoFar) {
        tvWoFar.setText(StringUtils.nullToEmpty(WoFar));
    }

    @Override
    public void setBirthWeight(String BirthWeight) {
        tvBirthWeight.setText(StringUtils.nullToEmpty(BirthWeight));
    }

    @Override
    public void setWeaningWeight(String WeaningWeight) {
        tvWeaningWeight.setText(StringUtils.nullToEmpty(WeaningWeight));
    }

    @Override
    public void setDeliveryRoom(String DeliveryRoom) {
        tvDeliveryRoom.setText(StringUtils.nullToEmpty(DeliveryRoom));
    }

    @Override
    public void setConservation(String Conservation) {
        tvConservation.setText(StringUtils.nullToEmpty(Conservation));
    }

    @Override
    public void setFattening(String Fattening) {
        tvFattening.setText(StringUtils.nullToEmpty(Fattening));
    }

    /**
     * The int is passed unchanged to setVisibility, so callers must pass View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    @Override
    public void setllPigfarm(int visibility) {
        llPigfarm.setVisibility(visibility);
    }

    /**
     * Same contract as setllPigfarm, applied to the llPig section.
     */
    @Override
    public void setllPig(int visibility) {
        llPig.setVisibility(visibility);
    }
}
