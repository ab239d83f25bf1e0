package com.renvezo.serviceapp.presenter.loginOrRegister;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.LoginRegisterEntity;

/**
 * Contract for login. There are two success callbacks: one takes the full account entity, the
 * other takes an IM user id and signature.
 */
public interface LoginContract {
    interface View extends IView{
        void loginSuccess(LoginRegisterEntity accountInfo);
        void loginSuccess(String userId, String userSig);

        String getUserAccount();
        String getUserPassword();

        /**
         * Turns the login control on or off so a second request cannot start while one is running.
         */
        void setLoginClick(boolean b);
    }
    interface Presenter extends IPresenter{


        void loginApp();

    }
}
