/*
 * Maps a ranking detail reply. company holds the company-wide averages and rank, and batch lists
 * each batch's own figures, such as feed-to-meat rate and death rate, as the sample shows.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class RankingDetail {

    /**
     * company : {"avgDailyGainWeight":0.5939533519744873,"annualSaleNum":12,"avgDeathRate":1.7192335128784179,"avgFeedMeatRate":1.9025000585105974,"avgFirstFarrowNum":0,"avgEmFarrowNum":0,"avgSevenSaleNum":0,"avgEmSaleNum":0,"avgFattenSaleNum":0,"avgFemaleSaleNum":0,"avgMaleSaleNum":0,"avgMediaSaleNum":0,"rank":1,"avgFeedNum":0}
     * batch : [{"batchId":157,"batchCode":"310003","batchName":"310003","dailyGainWeight":0,"weanedNum":0,"feedMeatRate":5.3400001525878903,"saleNumber":0,"deathRate":6.6700000762939453,"feedNum":0}]
     */

    public CompanyEntity company;
    public List<BatchEntity> batch;
}
