/*
 * Shows the activity_feedtransfer layout and nothing more: initView is empty and no data is
 * loaded.
 */
package com.renvezo.serviceapp.ui.additional;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.ui.base.BaseActivity;

public class FeedTransferActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedtransfer;
    }

    @Override
    protected void initView() {
    }
}
