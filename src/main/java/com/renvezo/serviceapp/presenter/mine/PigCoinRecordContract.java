/*
 * Refresh-and-load-more contract for the coin record list; it adds an empty-state call to the
 * view.
 */
package com.renvezo.serviceapp.presenter.mine;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

public interface PigCoinRecordContract {

    interface View extends IRefreshView {
        void showNoData();
    }

    interface Presenter extends IRefreshPresenter {

    }

}
