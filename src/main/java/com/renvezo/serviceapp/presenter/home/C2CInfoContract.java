/*
 * Defines the contract between a customer info screen and its presenter: the presenter fetches one
 * customer record and pushes each field to the View as display text. The View sends the
 * add-to-contacts action back through onOptionClick.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface C2CInfoContract {
    interface View extends IView {
        void setName(String name);

        void setPigName(String pigName);

        void setAccter(String accter);

        void setPigs(String pigs);

        void setGPigs(String gPigs);

        void setWPigs(String wPigs);

        void setPsy(String psy);

        void setWoFar(String woFar);

        void setDeliveryRoom(String deliveryRoom);

        void setConservation(String conservation);

        void setFattening(String fattening);

        void setHsy(String hsy);

        void setChildbirth(String childbirth);

        void setBirthWeight(String birthWeight);

        void setWeaningWeight(String weaningWeight);

        /**
         * Takes an Android visibility constant rather than text; the presenter passes View.GONE to
         * hide a section.
         */
        void setllPig(int llPig);

        void setllPigfarm(int llPigfarm);

    }

    interface Presenter extends IPresenter {

        void initDataAndLoadData();

        void onOptionClick();
    }
}
