/*
 * Contract for the messages list: a refreshable view that shows a count in its title, and a
 * presenter that handles item clicks.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

public interface MessagesContract {
    interface View extends IRefreshView {
        void setTitle(int count);
        void notifyDataSetChanged();
    }

    interface Presenter extends IRefreshPresenter {
        void onItemClick(android.view.View v, int position);
    }
}
