/*
 * Defines the drug detail contract: the presenter fetches one drug by id and turns a
 * DrugDetailEntity into DrugMapEntity rows, and the view receives those rows or shows an error
 * state.
 */
package com.renvezo.serviceapp.presenter.contacts;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.DrugDetailEntity;
import com.renvezo.serviceapp.entity.DrugMapEntity;

import java.util.List;

public interface DrugDetailContract {
    interface Presenter extends IPresenter {
        void getDrugDetail(int drugId);
        List<DrugMapEntity> handleDrugDetail(DrugDetailEntity detail);
    }

    interface View extends IView {
        void addRefreshData(List<DrugMapEntity> data);
        void showError();
    }
}
