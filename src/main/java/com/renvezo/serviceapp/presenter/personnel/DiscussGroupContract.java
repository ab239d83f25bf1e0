/*
 * Contract for the discussion-group list: the presenter filters the list the view shows and
 * handles item clicks, building on the refresh presenter and view interfaces.
 */
package com.renvezo.serviceapp.presenter.personnel;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

import java.util.List;

public interface DiscussGroupContract {

    interface Presenter extends IRefreshPresenter{

        void filterData(CharSequence charSequence);

        void onItemClick(List data, int position);

        void onItemLongClick(List data, int position);
    }

    interface View extends IRefreshView{

    }
}
