/*
 * Final step of password recovery: it gets the phone number from the "Phone_Num" extra and
 * collects the new password twice. SettingPasswordPresenter then changes the password, and
 * jumpToLogin returns to LoginActivity.
 */
package com.renvezo.serviceapp.ui.loginOrRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.loginOrRegister.SettingPasswordContract;
import com.renvezo.serviceapp.presenter.loginOrRegister.SettingPasswordPresenter;
import com.renvezo.serviceapp.utils.AppUtils;

public class SettingPasswordActivity extends BaseActivity<SettingPasswordPresenter> implements
        SettingPasswordContract.View {

    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.setting_password_new_et)
    EditText settingPasswordNewEt;
    @BindView(R.id.setting_password_new_sure_et)
    EditText settingPasswordNewSureEt;
    @BindView(R.id.setting_password_sure_btn)
    Button settingPasswordSureBtn;

    /**
     * Phone number from the "Phone_Num" extra; it stays null if the activity starts without
     * extras.
     */
    private String phoneNum;

    @Override
    protected int getLayout() {
        return R.layout.act_setting_password;
    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected void initVariables() {
        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null)
            phoneNum = mBundle.getString("Phone_Num");
    }

    @Override
    protected void initView() {
        baseTitleTv.setText(R.string.forgot_password);
    }

    @Override
    protected SettingPasswordPresenter getPresenter() {
        return new SettingPasswordPresenter(mContext, this);
    }

    @OnClick({R.id.base_back_layout, 2131230780, R.id.setting_password_sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
            case R.id.setting_password_sure_btn:
                // Both password entries go to the presenter as typed, and the activity does not
                // compare them itself. If phoneNum is null, it is passed on as null.
                mPresenter.changePassword(phoneNum, settingPasswordNewEt.getText().toString(), settingPasswordNewSureEt.getText().toString());
                break;
        }
    }

    @Override
    public void jumpToLogin() {
        // Contract callback that opens LoginActivity with jump flag 2, the same flag the other
        // screens use for their default jumps.
        AppUtils.jump(this,LoginActivity.class,2);
    }
}
