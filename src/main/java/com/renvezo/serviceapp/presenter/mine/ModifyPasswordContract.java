/*
 * Declares the password-change pair: the view supplies the old, new and confirmation passwords as
 * strings, and the presenter submits them on commit.
 */
package com.renvezo.serviceapp.presenter.mine;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface ModifyPasswordContract {
    interface Presenter extends IPresenter {
        void onCommitClick();
    }

    interface View extends IView {
        String getOldPassword();
        String getNewPassword();
        String getSurePassword();

    }
}
