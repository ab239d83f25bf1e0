/*
 * Loads pig price data over HTTP for the price screen. Each of the three fetch methods shows a
 * loading dialog, runs its request through the IO scheduler transform and unwraps the response
 * with RxResultHelper. On either outcome it dismisses the dialog before it delivers the list to
 * the view or passes the error to handleError. Each subscription is registered through
 * addSubscrebe.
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

public class PigPricePresenter extends BasePresenter<PigPriceContract.View> implements PigPriceContract.Presenter {

    public PigPricePresenter(Activity activity, PigPriceContract.View view) {
        super(activity, view);
    }

    @Override
    public void getCateTypeList(int cateType) {
        showLoading();
        addSubscrebe(mHttpApi.getPigPriceCateList(cateType)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(cateList -> {
                    LoadingDiaogDismiss();
                    mView.addRreshCateTypeList(cateList);
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

    @Override
    public void getPriceAreaList(int cateId) {
        showLoading();
        addSubscrebe(mHttpApi.getPigPriceArea(cateId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(priceAreaList -> {
                    LoadingDiaogDismiss();
                    // Only the area request guards against a null list; the other two hand the
                    // result to the view as it is.
                    if (priceAreaList != null) {
                        mView.addRreshPriceAreaList(priceAreaList);
                    }
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

    @Override
    public void getPriceRangeList(int cateId, String areaCode, int range) {
        showLoading();
        addSubscrebe(mHttpApi.getPigPriceRange(cateId, areaCode, range)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(cateList -> {
                    LoadingDiaogDismiss();
                    mView.addRreshPriceRangeList(cateList);
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

    @Override
    public List<PigPriceAreaEntity> handlePriceAreaList(List<PigPriceAreaEntity> data) {
        // Keeps one entry per province name: a later entry with the same name replaces the earlier
        // one. For input [A-north, B, A-south], keyed by provinces A, B, A, the result holds
        // A-south and B. The output order follows HashMap iteration, not input order.
        List<PigPriceAreaEntity> tempData=new ArrayList<>();
        Map<String,PigPriceAreaEntity> priceAreaMap=new HashMap<>();
        for (PigPriceAreaEntity entity:data){
            priceAreaMap.put(entity.getProvinceName(),entity);
        }
        for (String key:priceAreaMap.keySet()){
            tempData.add(priceAreaMap.get(key));
        }
        return tempData;
    }
}
