/*
 * Read-only warning row naming the farm, the batch by name and code, and the feed, with
 * theoretical and actual feed use in kilograms.
 */
package com.renvezo.serviceapp.entity;

/**
 * A batch whose feed use differs from the theoretical use (kg).
 */
public class MaterialFeedWarning {
    private String farmName;
    private String batchName;
    private String batchCode;
    private String feedName;
    /**
     * Both amounts are stored separately and no difference is computed here; a gap such as 1350.5
     * - 1200.0 = 150.5 kg is left to callers.
     */
    private double consumeTheory;
    private double consumeReality;

    public String getFarmName() {
        return farmName;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getFeedName() {
        return feedName;
    }

    public double getConsumeTheory() {
        return consumeTheory;
    }

    public double getConsumeReality() {
        return consumeReality;
    }
}
