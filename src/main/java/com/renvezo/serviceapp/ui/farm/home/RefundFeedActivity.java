/*
 * The feed form in refund mode: batches not yet settled are offered, the remark is hidden and the
 * storehouse stays required. Each batch-and-storehouse group becomes a feed refund request sent
 * through the charger refund calls.
 */
package com.renvezo.serviceapp.ui.farm.home;


import com.renvezo.serviceapp.api.Farm223Api;
import com.renvezo.serviceapp.api.request.CostFeedRefundRequest;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.NullObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 饲料退货 (猪场): the feed form returning feed of batches not yet settled to a storehouse.
 */
public class RefundFeedActivity extends ReceivedFeedActivity {

    @Override
    protected boolean isRefund() {
        return true;
    }

    /**
     * head.storeHouse is never null here, because the storehouse row stays visible and addLine
     * requires one; each line of a group shares it.
     */
    @Override
    protected Object request(Line head, List<Line> lines) {
        CostFeedRefundRequest request = new CostFeedRefundRequest();
        request.setBatchId(head.batch.getId());
        request.setCompanyId(head.batch.getCompanyId());
        request.setStorehouseId(head.storeHouse.getId());
        request.setCreateUserId(mUserId);
        request.setCostDate(today());
        List<CostFeedRefundRequest.DataBean> feeds = new ArrayList<>();
        for (Line line : lines) {
            CostFeedRefundRequest.DataBean feed = new CostFeedRefundRequest.DataBean();
            // The refund line bean is filled through setters, not fields as in the feed request.
            feed.setId(line.id);
            feed.setNum(line.num);
            feed.setName(line.name);
            feeds.add(feed);
        }
        request.setMaterialFeeds(feeds);
        return request;
    }

    @Override
    protected Observable<ApiResponse<NullObject>> submit(Farm223Api api, Object request) {
        return api.costFeedRefundByCharger((CostFeedRefundRequest) request);
    }

    @Override
    protected Observable<ApiResponse<NullObject>> submitMulti(Farm223Api api, Map<String, Object> body) {
        return api.costFeedMultiRefundByCharger(body);
    }
}
