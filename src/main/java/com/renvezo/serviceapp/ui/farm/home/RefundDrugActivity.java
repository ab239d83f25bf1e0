/*
 * The drug form in refund mode: isRefund offers unsettled batches and hides the remark. Requests
 * are refund requests built from the same drug lines, sent through the drug refund calls.
 */
package com.renvezo.serviceapp.ui.farm.home;


import com.renvezo.serviceapp.api.Farm223Api;
import com.renvezo.serviceapp.api.request.CostDrugRefundRequest;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.NullObject;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 兽药退货: the drug form returning drugs of batches not yet settled.
 */
public class RefundDrugActivity extends ReceivedDrugActivity {

    @Override
    protected boolean isRefund() {
        return true;
    }

    /**
     * No remark is set, matching the hidden field; the drug lines come from the shared drugs
     * helper.
     */
    @Override
    protected Object request(Line head, List<Line> lines) {
        CostDrugRefundRequest request = new CostDrugRefundRequest();
        request.setBatchId(head.batch.getId());
        request.setCompanyId(head.batch.getCompanyId());
        request.setCreateUserId(mUserId);
        request.setCostDate(today());
        request.setMaterialDrugs(drugs(lines));
        return request;
    }

    @Override
    protected Observable<ApiResponse<NullObject>> submit(Farm223Api api, Object request) {
        return api.costDrugRefund((CostDrugRefundRequest) request);
    }

    @Override
    protected Observable<ApiResponse<NullObject>> submitMulti(Farm223Api api, Map<String, Object> body) {
        return api.costDrugMultiRefund(body);
    }
}
