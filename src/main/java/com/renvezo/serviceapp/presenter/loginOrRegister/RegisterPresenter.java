package com.renvezo.serviceapp.presenter.loginOrRegister;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.utils.SchedulersCompat;

/**
 * Presenter for registration. A successful sign-up also logs the user in.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter{
    public RegisterPresenter(Activity activity, RegisterContract.View view) {
        super(activity, view);
    }
    @Override
    public void register() {
        String deviceToken = mView.getDeviceKey();
        String accountNumber = mView.getPhone();
        String password = mView.getPassword();
        int identityType = mView.getIdentityType();
        String msgCode = mView.getCode();
        // The account must be an 11-character phone number and the password at least 6 characters.
        // The SMS code is not checked here.
        if (TextUtils.isEmpty(accountNumber)||accountNumber.length()!=11) {
            LoadingDiaogDismiss();
            handleError("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(password)||password.length()<6) {
            LoadingDiaogDismiss();
            handleError("密码不得低于6位");
            return;
        }
        // No loading dialog is shown here, yet the failure paths still call for it to be
        // dismissed.
        addSubscrebe(mHttpApi.register(accountNumber, password,
                identityType,deviceToken,msgCode)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(registerEntity -> {
                    if (registerEntity != null) {
                        // Login info is stored before the view is told, so the next screen can
                        // read the logged-in user at once. The plain password is stored along with
                        // it.
                        LoginInfo.saveLoginInfo(registerEntity.getId(), registerEntity.getAccount(),
                                registerEntity.getPhone(), registerEntity.getNickname(), registerEntity.getTag()
                                , registerEntity.getAvatar(), registerEntity.getPigCoins()
                                , registerEntity.getTimUserSig(),registerEntity.getMail(), registerEntity.getFarmName(),password);
                        // Passes the user id as a String together with the IM signature the server
                        // returned.
                        mView.loginSuccess(registerEntity.getId()+"", registerEntity.getTimUserSig());//返回个人信息
                    } else {
                        LoadingDiaogDismiss();
                        handleError("注册失败");
                    }
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

    @Override
    public void sendMsgCode() {
        String phone = mView.getPhone();
        String deviceToken = mView.getDeviceKey();
        // The same phone rule as registration applies: an empty number or a length other than 11
        // is rejected.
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
                    mView.handleCountDown();
                },e ->{
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }
}
