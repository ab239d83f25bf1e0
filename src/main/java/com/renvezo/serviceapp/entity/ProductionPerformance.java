package com.renvezo.serviceapp.entity;

/**
 * ================================================
 * description：生产成绩
 * <p>
 * ================================================
 */

public class ProductionPerformance {

    /**
     * feedNum : 0
     * feedMeatRate : 2.48
     */
    /**
     * 今日采食量饲料
     */
    public double feedNum;
    /**
     * 料肉比
     */
    public double feedMeatRate;
}
