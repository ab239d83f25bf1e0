/*
 * Read-only death record of one batch: the batch id, name and code, the date, the head count and
 * total weight, the reason, how the carcasses were handled, a remark and photos.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * A pig death record; deathDate is "yyyy-MM-dd".
 */
public class PigEventDeath223 {
    private int batchId;
    private String batchName;
    private String batchCode;
    /**
     * Stored as a string, so sorting records by it follows string comparison, which for yyyy-MM-dd
     * matches calendar order.
     */
    private String deathDate;
    private int num;
    private double totalWeight;
    private String deathReason;
    private String deathSolutionName;
    private String remark;
    /**
     * May be null; the getter returns this list itself, not a copy.
     */
    private List<PicturesEntity> pictures;

    public int getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public int getNum() {
        return num;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public String getDeathReason() {
        return deathReason;
    }

    public String getDeathSolutionName() {
        return deathSolutionName;
    }

    public String getRemark() {
        return remark;
    }

    public List<PicturesEntity> getPictures() {
        return pictures;
    }
}
