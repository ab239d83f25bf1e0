/*
 * Request body for drawing drugs as a cost against a batch, filled only through setters. It
 * carries the company, user, date, remark and a list of drug lines.
 */
package com.renvezo.serviceapp.api.request;

import java.util.List;

/**
 * 兽药成本领用，CostFeedRequest 的兽药版本。
 */
public class CostDrugRequest {
    private int batchId;
    private int companyId;
    private int createUserId;
    private String costDate;
    private String remark;
    private List<DataBean> materialDrugs;

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCostDate(String costDate) {
        this.costDate = costDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMaterialDrugs(List<DataBean> materialDrugs) {
        this.materialDrugs = materialDrugs;
    }

    /**
     * One drug line with id, name and num. num is a String, so the quantity is sent as text rather
     * than as a number.
     */
    public static class DataBean {
        public int id;
        public String num;
        public String name;
    }
}
