package com.renvezo.serviceapp.ui.farm.home;

import com.renvezo.serviceapp.api.Farm223Api;
import com.renvezo.serviceapp.api.request.CostFeedRefundRequest;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.NullObject;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 退货 (仓库): the storehouse takes feed of a batch back; the storehouse has no multi call, so
 * several requests go one after the other.
 */
public class RefundFeedStoreHouseActivity extends RefundFeedActivity {

    @Override
    protected Observable<ApiResponse<NullObject>> submit(Farm223Api api, Object request) {
        return api.costFeedRefundByStorehouse((CostFeedRefundRequest) request);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable<ApiResponse<NullObject>> submitMulti(Farm223Api api, Map<String, Object> body) {
        return Observable.from((List<Object>) body.get("params")).concatMap(request -> submit(api, request)).last();
    }
}
