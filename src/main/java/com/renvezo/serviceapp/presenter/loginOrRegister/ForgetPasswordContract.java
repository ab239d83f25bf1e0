package com.renvezo.serviceapp.presenter.loginOrRegister;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

/**
 * Contract for the forgot-password flow: send an SMS code, then verify the phone number with that
 * code.
 */
public interface ForgetPasswordContract {
    interface View extends IView{
        void handleCountDown();
        void jumpToSettingPassWord();

        String getDeviceKey();

        String getVerityCode();

        /**
         * Receives the countdown label and a boolean flag for the send-code control.
         */
        void setCountDownText(String s, boolean b);

        String getPhoneNum();
    }
    interface Presenter extends IPresenter{


        void sendMsgCode();

        void verityPhone();

    }
}
