/*
 * Declares the message-list pair: the presenter fetches one page of messages for a user, and the
 * view receives a non-empty page, an empty-result signal or error text.
 */
package com.renvezo.serviceapp.presenter.mine;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.MyMessageEntity;

import java.util.List;

public interface MyMessageContract {

    interface Presenter extends IPresenter {
        void getMessageList(int pageIndex, int loginUserId);
    }

    interface View extends IView {
        void addRefreshData(List<MyMessageEntity> temporaryList);
        void showNotdata();
        void showError(String errorMsg);
    }
}
