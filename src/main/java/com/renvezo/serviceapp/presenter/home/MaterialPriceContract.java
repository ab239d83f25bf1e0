/*
 * Defines what the material price screen and its presenter exchange. Categories are loaded first,
 * then the areas for a category, then the price ranges for a category, area and range.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.renvezo.serviceapp.entity.PigPriceRangeEntity;

import java.util.List;

public interface MaterialPriceContract {
    interface View extends IView {
        /**
         * Each method receives the list returned by the matching presenter request.
         */
        void addRreshCateTypeList(List<PigPriceCateEntity> list);
        void addRreshPriceAreaList(List<PigPriceAreaEntity> list);
        void addRreshPriceRangeList(List<PigPriceRangeEntity> list);
    }

    interface Presenter extends IPresenter {
//      一级分类
        void getCateTypeList(int category);
//      二级分类
        void getPriceAreaList(int cateId);
//      成交日期
        void getPriceRangeList(int cateId,String areaCode,int range);

      /**
       * Reduces an area list to one entry per province name, leaving the caller to decide when to
       * apply it.
       */
      List<PigPriceAreaEntity> handlePriceAreaList(List<PigPriceAreaEntity> list);
    }
}
