/*
 * Refresh-and-load-more contract for the received-praise list; the view also takes a praise count
 * through baseTitleTv.
 */
package com.renvezo.serviceapp.presenter.mine;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

public interface ReceivePraiseContract {

    interface View extends IRefreshView {
        void showNoData();

        void baseTitleTv(int praiseNum);
    }

    interface Presenter extends IRefreshPresenter {

    }

}
