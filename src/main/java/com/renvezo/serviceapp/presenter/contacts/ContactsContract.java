/*
 * Defines the contacts screen contract: a refreshable presenter that loads, filters and handles
 * taps and long presses on SortModel rows by list position, and a refreshable view that adds no
 * methods.
 */
package com.renvezo.serviceapp.presenter.contacts;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;
import com.renvezo.serviceapp.entity.SortModel;

import java.util.List;

public interface ContactsContract {

    interface Presenter extends IRefreshPresenter {

        void onItemLongClick(List<SortModel> mData, int position);

        void onItemClick(List<SortModel> mData, int position);

        void initDataAndLoadData();

        void filterData(CharSequence s);


    }

    interface View extends IRefreshView {
    }
}
