/*
 * Screen for the first step of password recovery: it takes a phone number and an SMS code, and
 * ForgetPasswordPresenter handles sending the code and verifying the phone. The
 * ForgetPasswordContract.View methods give the presenter the entered values and the device key.
 * They also let it start the resend countdown on the code button, or move on to
 * SettingPasswordActivity with the entered phone number.
 */
package com.renvezo.serviceapp.ui.loginOrRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.loginOrRegister.ForgetPasswordContract;
import com.renvezo.serviceapp.presenter.loginOrRegister.ForgetPasswordPresenter;
import com.renvezo.serviceapp.utils.AppUtils;

import rx.Subscriber;
import rx.functions.Action0;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements
        ForgetPasswordContract.View {


    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.forgetpassword_phone_et)
    EditText forgetpasswordPhoneEt;
    @BindView(R.id.forgetpassword_verification_code_et)
    EditText forgetpasswordVerificationCodeEt;
    @BindView(R.id.forgetpassword_get_verification_code_tv)
    TextView forgetpasswordGetVerificationCodeTv;
    @BindView(R.id.forgetpassword_next_btn)
    Button forgetpasswordNextBtn;

    @Override
    protected int getLayout() {
        return R.layout.act_forgetpassword;
    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected void initView() {
        baseTitleTv.setText(R.string.forgot_password);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected ForgetPasswordPresenter getPresenter() {
        // The presenter is built with this activity as its view, so its callbacks come back to the
        // contract methods below.
        return new ForgetPasswordPresenter(mContext, this);
    }

    /**
     * The back area only finishes the screen. The code text asks for an SMS code. The next button
     * asks the presenter to check the phone and code.
     */
    @OnClick({R.id.base_back_layout, R.id.forgetpassword_get_verification_code_tv, R.id.forgetpassword_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
            case R.id.forgetpassword_get_verification_code_tv:
                mPresenter.sendMsgCode();
                break;
            case R.id.forgetpassword_next_btn:
                mPresenter.verityPhone();
                break;
        }
    }

    @Override
    public String getPhoneNum() {
        return forgetpasswordPhoneEt.getText().toString();
    }

    @Override
    public String getVerityCode() {
        return forgetpasswordVerificationCodeEt.getText().toString();
    }

    @Override
    public String getDeviceKey() {
        // The device key is whatever AppUtils.getMacAddress returns for this context; it is read
        // again on every call.
        return AppUtils.getMacAddress(mContext);
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void handleCountDown() {
        // Passing an empty label in doOnSubscribe disables the code button when the countdown
        // starts, without changing its text. A tick of 42 shows "42s后重新发送" (resend after 42 s) and
        // keeps it disabled. Completion restores "发送验证码" (send code) and makes it clickable again.
        addSubscribe(AppUtils.countdown(60).doOnSubscribe(new Action0() {

            @Override
            public void call() {
                setCountDownText("", false);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                setCountDownText("发送验证码", true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer s) {
                setCountDownText(s + "s后重新发送", false);
            }

        }));
    }

    @Override
    public void jumpToSettingPassWord() {
        Bundle mBundle = new Bundle();
        // The key "Phone_Num" must match what SettingPasswordActivity.initVariables reads. The raw
        // field text is passed as typed.
        mBundle.putString("Phone_Num", getPhoneNum());
        AppUtils.jump(mContext, SettingPasswordActivity.class, mBundle);
    }

    @Override
    public void setCountDownText(String string, boolean isclick) {
        // An empty string skips the text update, but clickability is still applied. This is how
        // the subscribe hook disables the button without relabelling it.
        if(!TextUtils.isEmpty(string))
            forgetpasswordGetVerificationCodeTv.setText(string);
        forgetpasswordGetVerificationCodeTv.setClickable(isclick);
    }

}
