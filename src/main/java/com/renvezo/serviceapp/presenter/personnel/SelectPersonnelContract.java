/*
 * Contract for choosing people from a list: the presenter filters, handles a click on a single
 * List6s and finishes through onCarryOut, while the view also receives a number through
 * setNumeber.
 */
package com.renvezo.serviceapp.presenter.personnel;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.entity.SortModel;

import java.util.List;

public interface SelectPersonnelContract {

    interface Presenter extends IRefreshPresenter{

        void filterData(CharSequence charSequence);

        void onItemClick(List6s sortModel);

        void onItemLongClick(List<SortModel> data, int position);

        void onCarryOut();
    }

    interface View extends IRefreshView{
        void setNumeber(int number);
    }
}
