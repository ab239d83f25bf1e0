package com.renvezo.serviceapp.presenter.loginOrRegister;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

/**
 * Contract for registration. The view supplies the form values, the SMS code and the identity
 * type.
 */
public interface RegisterContract {
    interface View extends IView{
        void loginSuccess(String userId, String userSig);

        String getDeviceKey();

        String getPhone();

        String getPassword();

        int getIdentityType();

        String getCode();

        void handleCountDown();

        void setCountDownText(String s, boolean b);

    }
    interface Presenter extends IPresenter{

        void register();

        void sendMsgCode();
    }
}
