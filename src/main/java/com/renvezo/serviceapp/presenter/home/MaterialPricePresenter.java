/*
 * Loads material price data in three requests: categories, areas for a category, and prices for a
 * category, area and range. Each result goes to the view. Every request shows the loading dialog,
 * runs through the IO scheduler and RxResultHelper, and registers its subscription with
 * addSubscrebe. Success and error both dismiss the dialog, and errors go on to handleError.
 * handlePriceAreaList makes no request and only collapses an area list by province.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.utils.SchedulersCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialPricePresenter extends BasePresenter<MaterialPriceContract.View> implements MaterialPriceContract.Presenter {

    public MaterialPricePresenter(Activity activity, MaterialPriceContract.View view) {
        super(activity, view);
    }

    @Override
    public void getCateTypeList(int category) {
        showLoading();
        addSubscrebe(mHttpApi.getPigPriceCateList(category)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(
                        list -> {
                            LoadingDiaogDismiss();
                                mView.addRreshCateTypeList(list);
                        },
                        e -> {
                            LoadingDiaogDismiss();
                            handleError(e);
                        }
                ));
    }

    @Override
    public void getPriceAreaList(int cateId) {
        showLoading();
        addSubscrebe(mHttpApi.getPigPriceArea(cateId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(
                        list -> {
                            LoadingDiaogDismiss();
                            // A null area list leaves the view unchanged; the category and range
                            // requests pass their lists to the view without this check.
                            if(list!=null){
                                mView.addRreshPriceAreaList(list);
                            }
                        },
                        e -> {
                            LoadingDiaogDismiss();
                            handleError(e);
                        }
                ));
    }

    @Override
    public void getPriceRangeList(int cateId, String areaCode, int range) {
        showLoading();
        addSubscrebe(mHttpApi.getPigPriceRange(cateId,areaCode,range)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(
                        list -> {
                            LoadingDiaogDismiss();
                            mView.addRreshPriceRangeList(list);
                        },
                        e -> {
                            LoadingDiaogDismiss();
                            handleError(e);
                        }
                ));
    }

    @Override
    public List<PigPriceAreaEntity> handlePriceAreaList(List<PigPriceAreaEntity> list) {
        List<PigPriceAreaEntity> oneData = new ArrayList<>();
        // Entries are keyed by province name, so a later entry overwrites an earlier one. For
        // example, areas [A in P1, B in P1, C in P2] keep B and C.
        Map<String, PigPriceAreaEntity> map = new HashMap<>();
        for(PigPriceAreaEntity pigPriceAreaEntity:list){
            map.put(pigPriceAreaEntity.getProvinceName(), pigPriceAreaEntity);
        }
        // The result follows HashMap iteration order, not input order; an empty input gives an
        // empty list.
        for(String str:map.keySet()){
            oneData.add(map.get(str));
        }
        return oneData;
    }
}
