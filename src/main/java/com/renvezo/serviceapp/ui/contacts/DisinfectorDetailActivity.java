/*
 * The id read in initVariables (0 when the extra is missing) goes to the presenter in
 * initDataAndLoadData, and the presenter answers through addRefreshData or showError. Both
 * callbacks clear the container first, so a reload replaces rows instead of appending them. Rows
 * come from DrugDetailActivity.addRow, so both screens share the same row styling.
 */
package com.renvezo.serviceapp.ui.contacts;

import android.widget.LinearLayout;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.DisinfectorMapEntity;
import com.renvezo.serviceapp.presenter.contacts.DisinfectorDetailContract;
import com.renvezo.serviceapp.presenter.contacts.DisinfectorDetailPresenter;

import java.util.List;

/**
 * 消毒剂详情: loads the disinfectant given by the "disinfectorId" extra and lists the presenter's
 * label/value rows, in the drug detail screen's layout.
 */
public class DisinfectorDetailActivity extends BaseActivity<DisinfectorDetailPresenter> implements DisinfectorDetailContract.View {
    LinearLayout mDetailLl;
    private int mDisinfectorId;

    @Override
    protected int getLayout() {
        return R.layout.act_drug_detail;
    }

    @Override
    protected DisinfectorDetailPresenter getPresenter() {
        return new DisinfectorDetailPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        mDisinfectorId = getIntent().getIntExtra("disinfectorId", 0);
    }

    @Override
    protected void initView() {
        mBaseTitleTv.setText("消毒剂详情");
        // The container comes from the shared drug detail layout, so that layout must keep the
        // drug_detail_ll id for this screen to work.
        mDetailLl = (LinearLayout) findViewById(R.id.drug_detail_ll);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.getDisinfectorDetail(mDisinfectorId);
    }

    @Override
    public void addRefreshData(List<DisinfectorMapEntity> data) {
        mDetailLl.removeAllViews();
        for (DisinfectorMapEntity entity : data) {
            DrugDetailActivity.addRow(mDetailLl, entity.getKey(), entity.getValue());
        }
    }

    @Override
    public void showError() {
        mDetailLl.removeAllViews();
        // A failure shows a single 加载失败 row with an empty value, in place of any earlier rows.
        DrugDetailActivity.addRow(mDetailLl, "加载失败", "");
    }
}
