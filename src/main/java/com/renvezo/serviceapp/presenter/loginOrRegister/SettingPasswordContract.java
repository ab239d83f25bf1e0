package com.renvezo.serviceapp.presenter.loginOrRegister;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

/**
 * Contract for setting a new password after the phone number has been verified.
 */
public interface SettingPasswordContract {
    interface View extends IView{
        void jumpToLogin();
    }
    interface Presenter extends IPresenter{
        void changePassword(String phone, String password, String confirmPassword);
    }
}
