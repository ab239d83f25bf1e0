/*
 * Shows one drug's details as a vertical list of label/value rows built in code. The id comes from
 * the "drugId" extra, 0 when absent, and is handed to the presenter. Results arrive through
 * addRefreshData, which clears and refills the container, or showError, which leaves a single
 * failure row. The package-visible static addRow also draws the disinfectant detail rows.
 */
package com.renvezo.serviceapp.ui.contacts;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.DrugMapEntity;
import com.renvezo.serviceapp.presenter.contacts.DrugDetailContract;
import com.renvezo.serviceapp.presenter.contacts.DrugDetailPresenter;
import com.renvezo.serviceapp.utils.SizeUtils;

import java.util.List;

/**
 * 药品详情: loads the drug given by the "drugId" extra and lists the presenter's label/value rows.
 */
public class DrugDetailActivity extends BaseActivity<DrugDetailPresenter> implements DrugDetailContract.View {
    LinearLayout mDetailLl;
    private int mDrugId;

    @Override
    protected int getLayout() {
        return R.layout.act_drug_detail;
    }

    @Override
    protected DrugDetailPresenter getPresenter() {
        return new DrugDetailPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        mDrugId = getIntent().getIntExtra("drugId", 0);
    }

    @Override
    protected void initView() {
        mBaseTitleTv.setText("药品详情");
        mDetailLl = (LinearLayout) findViewById(R.id.drug_detail_ll);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.getDrugDetail(mDrugId);
    }

    @Override
    public void addRefreshData(List<DrugMapEntity> data) {
        mDetailLl.removeAllViews();
        for (DrugMapEntity entity : data) {
            addRow(mDetailLl, entity.getKey(), entity.getValue());
        }
    }

    @Override
    public void showError() {
        mDetailLl.removeAllViews();
        addRow(mDetailLl, "加载失败", "");
    }

    /**
     * One row of the detail list: the label on the left, the value beside it (also used by the
     * disinfectant detail screen).
     */
    static void addRow(LinearLayout parent, String key, String value) {
        Context context = parent.getContext();
        // 12dp converted to pixels for the current density; rows get it on the left, top and right
        // but not the bottom, so consecutive rows are separated by top padding alone.
        int padding = SizeUtils.dp2px(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(padding, padding, padding, 0);
        TextView keyTv = new TextView(context);
        keyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        keyTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        keyTv.setText(key);
        // The label has a fixed 110dp width, so all labels line up in one column and long labels
        // wrap inside it.
        row.addView(keyTv, new LinearLayout.LayoutParams(SizeUtils.dp2px(context, 110), LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView valueTv = new TextView(context);
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueTv.setTextColor(context.getResources().getColor(R.color.color_303030));
        valueTv.setText(value);
        // Width 0 with weight 1 gives the value all the width left after the label and padding, so
        // long values wrap instead of running off the row.
        row.addView(valueTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Rows are appended in call order, so the list keeps the order of the presenter's data.
        parent.addView(row);
    }
}
