/*
 * Pairs a group member screen's view, which shows a count and redraws its list, with a presenter
 * that also handles a finish click.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

public interface GroupPersonnelContract {
    interface View extends IRefreshView {
        void setNumeber(int number);

        void notifyDataSetChanged();
    }

    interface Presenter extends IRefreshPresenter {
        void onFulfillClick();
    }
}
