package com.renvezo.serviceapp.presenter.loginOrRegister;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.utils.SchedulersCompat;

/**
 * Presenter for setting a new password.
 */
public class SettingPasswordPresenter extends BasePresenter<SettingPasswordContract.View>
        implements SettingPasswordContract.Presenter {
    public SettingPasswordPresenter(Activity activity, SettingPasswordContract.View view) {
        super(activity, view);
    }

    @Override
    public void changePassword(String phone, String password, String confirmPassword) {
        // The checks run in order: phone length, then password length, then confirmation match.
        // Only the first failure is reported.
        if (TextUtils.isEmpty(phone)||phone.length()!=11) {
            handleError("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(password)||password.length()<6) {
            handleError("密码长度不低于6位");
            return;
        }else if (!TextUtils.equals(password,confirmPassword)){
            handleError("确认密码是否一样");
            return;
        }
        showLoading();
        // The confirmation is sent to the server as well, even though it has already been checked
        // against the password.
        addSubscrebe(mHttpApi.changePassword(phone,password,confirmPassword)
        .compose(SchedulersCompat.applyIoSchedulers())
        .compose(RxResultHelper.handleResult())
        .subscribe(numberEntity -> {
            LoadingDiaogDismiss();
            mView.jumpToLogin();
        },throwable -> {
            LoadingDiaogDismiss();
            handleError(throwable);
        }));
    }
}
