/*
 * Mutable holder with the same fields as the refund request plus a remark string, written and read
 * through plain accessors with no checks or copies.
 */
package com.renvezo.serviceapp.api.request;

import java.util.List;

/**
 * 饲料成本原料
 */
public class CostFeedRequest {
    private int batchId;
    private int companyId;
    /**
     * Nullable boxed id, while the int ids read 0 until set.
     */
    private Integer storehouseId;
    private int createUserId;
    private String costDate;
    private String remark;
    /**
     * Stored by reference and null until setMaterialFeeds is called.
     */
    private List<DataBean> materialFeeds;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public Integer getStorehouseId() {
        return storehouseId;
    }

    public void setStorehouseId(Integer storehouseId) {
        this.storehouseId = storehouseId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCostDate() {
        return costDate;
    }

    public void setCostDate(String costDate) {
        this.costDate = costDate;
    }

    public List<DataBean> getMaterialFeeds() {
        return materialFeeds;
    }

    public void setMaterialFeeds(List<DataBean> materialFeeds) {
        this.materialFeeds = materialFeeds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Nested entry with public fields and no accessors, unlike the refund request's entry type, so
     * its values can only be read and written directly.
     */
    public static class DataBean {
        public int id;
        public String num;
        public String name;
    }
}
