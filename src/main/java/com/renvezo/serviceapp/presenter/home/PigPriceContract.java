/*
 * Contract for the pig price screen: the presenter fetches category types, the areas for a
 * category, and price ranges for a category, area code and range, and delivers each list to its
 * matching view callback; handlePriceAreaList reduces an area list to one entry per province.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.renvezo.serviceapp.entity.PigPriceRangeEntity;

import java.util.List;

public interface PigPriceContract {

    interface View extends IView {
        void addRreshCateTypeList(List<PigPriceCateEntity> data);
        void addRreshPriceAreaList(List<PigPriceAreaEntity> data);
        void addRreshPriceRangeList(List<PigPriceRangeEntity> data);
    }

    interface Presenter extends IPresenter {
        void getCateTypeList(int cateType);
        void getPriceAreaList(int cateId);
        void getPriceRangeList(int cateId, String areaCode, int range);
        List<PigPriceAreaEntity> handlePriceAreaList(List<PigPriceAreaEntity> data);
    }
}
