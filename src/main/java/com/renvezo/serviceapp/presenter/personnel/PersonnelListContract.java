/*
 * Contract for the personnel list: the presenter filters people by a query and handles item clicks
 * on the list the view shows, building on the refresh interfaces.
 */
package com.renvezo.serviceapp.presenter.personnel;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

import java.util.List;

public interface PersonnelListContract {

    interface Presenter extends IRefreshPresenter{

        void filterData(CharSequence charSequence);

        void onItemClick(List data, int position);

        void onItemLongClick(List data, int position);
    }

    interface View extends IRefreshView{

    }
}
