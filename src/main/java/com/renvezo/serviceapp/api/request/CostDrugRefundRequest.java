/*
 * Request body for returning drugs against a batch, filled only through setters and with no
 * getters. It reuses CostDrugRequest.DataBean for each drug line and, unlike CostDrugRequest,
 * carries no remark.
 */
package com.renvezo.serviceapp.api.request;

import java.util.List;

/**
 * 兽药退货，CostFeedRefundRequest 的兽药版本。
 */
public class CostDrugRefundRequest {
    private int batchId;
    private String costDate;
    private int createUserId;
    private int companyId;
    private List<CostDrugRequest.DataBean> materialDrugs;

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setCostDate(String costDate) {
        this.costDate = costDate;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setMaterialDrugs(List<CostDrugRequest.DataBean> materialDrugs) {
        this.materialDrugs = materialDrugs;
    }
}
