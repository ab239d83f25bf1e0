/*
 * Defines the disinfectant detail contract: the presenter loads one detail by id and converts a
 * DisinfectorDetailEntity into DisinfectorMapEntity rows, the view receives those rows through
 * addRefreshData, and showError covers a failed load.
 */
package com.renvezo.serviceapp.presenter.contacts;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.DisinfectorDetailEntity;
import com.renvezo.serviceapp.entity.DisinfectorMapEntity;

import java.util.List;

public interface DisinfectorDetailContract {
    interface Presenter extends IPresenter {
        void getDisinfectorDetail(int disinfectorId);
        List<DisinfectorMapEntity> handleDisinfectorDetail(DisinfectorDetailEntity detail);
    }

    interface View extends IView {
        void addRefreshData(List<DisinfectorMapEntity> data);
        void showError();
    }
}
