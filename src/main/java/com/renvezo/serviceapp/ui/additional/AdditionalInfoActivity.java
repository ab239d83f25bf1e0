/*
 * Shows a menu of five entries, each opening a different information screen; it keeps no state and
 * loads no data.
 */
package com.renvezo.serviceapp.ui.additional;

import android.view.View;

import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.utils.AppUtils;

public class AdditionalInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_additionalinfo;
    }

    @Override
    protected void initView() {

    }

    /**
     * Each id starts one screen through AppUtils.jump with no extras; iv_account opens
     * AccountInfoActivity, where the farm choice and photo upload happen.
     */
    @OnClick({R.id.iv_account, R.id.iv_enter, R.id.iv_sale, R.id.iv_death, R.id.iv_check_sheet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_account:
                AppUtils.jump(mContext, AccountInfoActivity.class);
                break;
            case R.id.iv_enter:
                AppUtils.jump(mContext, EnterInfoActivity.class);
                break;
            case R.id.iv_sale:
                AppUtils.jump(mContext, SaleInfoActivity.class);
                break;
            case R.id.iv_death:
                AppUtils.jump(mContext, DeathInfoActivity.class);
                break;
            case R.id.iv_check_sheet:
                AppUtils.jump(mContext, CheckSheetActivity.class);
                break;
            default:
                break;
        }
    }
}
