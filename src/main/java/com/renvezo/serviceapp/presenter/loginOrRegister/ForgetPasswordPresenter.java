package com.renvezo.serviceapp.presenter.loginOrRegister;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.utils.SchedulersCompat;

/**
 * Presenter for the forgot-password screen. Each request shows a loading dialog, and both outcomes
 * dismiss it.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View>
        implements ForgetPasswordContract.Presenter{
    public ForgetPasswordPresenter(Activity activity, ForgetPasswordContract.View view) {
        super(activity, view);
    }

    @Override
    public void sendMsgCode() {
        String deviceToken = mView.getDeviceKey();
        String phone = mView.getPhoneNum();
        // Only an 11-character phone number is accepted. The check is on length only and does not
        // test for digits.
        if (TextUtils.isEmpty(phone)||phone.length()!=11) {
            handleError("请输入正确手机号");
            return;
        }
        showLoading();
        addSubscrebe(mHttpApi.sendMsgCode(deviceToken,phone)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(msgCode -> {
                    LoadingDiaogDismiss();
                    // The countdown starts only after the server has confirmed the code was sent.
                    mView.handleCountDown();
                },e ->{
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

    @Override
    public void verityPhone() {
        String deviceToken = mView.getDeviceKey();
        String phone = mView.getPhoneNum();
        String msgCode = mView.getVerityCode();
        // The SMS code is not checked on the device. An empty code is sent on, and the server
        // decides.
        if (TextUtils.isEmpty(phone)||phone.length()!=11) {
            handleError("请输入正确手机号");
            return;
        }
        showLoading();
        addSubscrebe(mHttpApi.verityPhone(deviceToken, phone,msgCode)
        .compose(SchedulersCompat.applyIoSchedulers())
        .compose(RxResultHelper.handleResult())
        .subscribe(numberEntity -> {
            LoadingDiaogDismiss();
            mView.jumpToSettingPassWord();
        },e -> {
            LoadingDiaogDismiss();
            handleError(e);
        }));
    }
}
