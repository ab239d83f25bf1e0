/*
 * Mutable holder that groups a batch id, a cost date kept as a string, creator and company ids, an
 * optional storehouse id and a list of entries. Each entry carries an integer id plus num and name
 * strings. Callers fill it through setters and read it back through getters, and nothing checks or
 * copies the values on the way.
 */
package com.renvezo.serviceapp.api.request;

import java.util.List;

public class CostFeedRefundRequest {
    private int batchId;
    private String costDate;
    private int createUserId;
    private int companyId;
    /**
     * Boxed Integer, unlike the other ids, so it can stay null, while the int ids read 0 when
     * never set.
     */
    private Integer storehouseId;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getMaterialFeeds; it is null until set.
     */
    private List<DataBean> materialFeeds;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getCostDate() {
        return costDate;
    }

    public void setCostDate(String costDate) {
        this.costDate = costDate;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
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


    public List<DataBean> getMaterialFeeds() {
        return materialFeeds;
    }

    public void setMaterialFeeds(List<DataBean> materialFeeds) {
        this.materialFeeds = materialFeeds;
    }

    /**
     * Entry fields are public and also have accessors, so both styles reach the same values.
     */
    public static class DataBean {
        public int id;
        public String num;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
