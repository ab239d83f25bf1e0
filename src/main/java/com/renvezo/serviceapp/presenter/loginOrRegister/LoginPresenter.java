package com.renvezo.serviceapp.presenter.loginOrRegister;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.SharedprefUtil;

/**
 * Presenter for the login screen.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter{
    public LoginPresenter(Activity activity, IView view) {
        super(activity, (LoginContract.View) view);
    }
    @Override
    public void loginApp() {
        String username = mView.getUserAccount();
        String password = mView.getUserPassword();
        if (TextUtils.isEmpty(username)) {
            LoadingDiaogDismiss();
            handleError("请输入账号");
            return;
        }
        // Passwords shorter than 6 characters are rejected before any request is made.
        if (TextUtils.isEmpty(password)||password.length()<6) {
            LoadingDiaogDismiss();
            handleError("密码不得低于6位");
            return;
        }
        // The login control stays off until either the result or the error callback turns it back
        // on.
        mView.setLoginClick(false);
        // "2" is sent as a fixed argument with every login. If no device token is stored, an empty
        // string is sent.
        addSubscrebe(mHttpApi.loginApi(username, password, "2", SharedprefUtil.get(mActivity,"deviceToken",""))
        .compose(SchedulersCompat.applyIoSchedulers())
        .compose(RxResultHelper.handleResult())
        .subscribe(accountInfo -> {
            mView.setLoginClick(true);
            if (accountInfo != null) {
                mView.loginSuccess(accountInfo);//返回个人信息
            } else {
                LoadingDiaogDismiss();
                handleError("登录失败");
            }
        },e -> {
            mView.setLoginClick(true);
            LoadingDiaogDismiss();
            handleError(e);
        }));
    }
}
