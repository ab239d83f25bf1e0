/*
 * Declares the account screen's presenter and view: the presenter loads cached profile data and
 * handles switch-account and change-password taps, and the view shows profile fields as text.
 */
package com.renvezo.serviceapp.presenter.mine;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface AccountContract {
    interface Presenter extends IPresenter {
        void initDataAndLoadData();
        void onCommitClick();
        void onModifyPasswordClick();

    }

    interface View extends IView {
        void setUsetIcon(String s);
        void setName(String s);
        void setAddress(String s);
        void setTime(String s);
    }
}
