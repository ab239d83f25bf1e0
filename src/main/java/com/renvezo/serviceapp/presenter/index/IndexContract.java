package com.renvezo.serviceapp.presenter.index;

import android.os.Bundle;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

/**
 * Contract for the index screen: the view shows the unread message count, and the presenter starts
 * loading the group list.
 */
public interface IndexContract {
    interface View extends IView {
        void PersonnelFragment(Bundle bundle);

        void setMsgNum(int msgNum);
    }
    interface Presenter extends IPresenter {

        void initDataAndLoadData();
    }
}
