/*
 * Compares one's own figures with the average and the best on four measures: feed-to-meat rate,
 * feed amount, daily gain and death rate. For each measure it holds the three values as doubles,
 * plus an int rank.
 */
package com.renvezo.serviceapp.entity;

public class RankEntity {


    /**
     * avgFeedMeatRate : 3
     * avgFeedNum : 1.3
     * avgDailyGainWeight : 0.88
     * avgDeathRate : 2.36
     * ownFeedMeatRate : 2.7
     * ownFeedNum : 0.7
     * ownDailyGainWeight : 0.8
     * ownDeathRate : 10
     * bestFeedMeatRate : 1.9
     * bestFeedNum : 0.3
     * bestDailyGainWeight : 1.5
     * bestDeathRate : 1
     * rankFeedNum : 5
     * rankFeedMeatRate : 4
     * rankDailyGainWeight : 10
     * rankDeathRate : 10
     */

    public double avgFeedMeatRate;
    public double avgFeedNum;
    public double avgDailyGainWeight;
    public double avgDeathRate;
    public double ownFeedMeatRate;
    public double ownFeedNum;
    public double ownDailyGainWeight;
    public double ownDeathRate;
    public double bestFeedMeatRate;
    public double bestFeedNum;
    public double bestDailyGainWeight;
    public double bestDeathRate;
    /**
     * Ranks are ints, one per measure; the sample ranks are 5, 4, 10 and 10, in the order declared
     * here.
     */
    public int rankFeedNum;
    public int rankFeedMeatRate;
    public int rankDailyGainWeight;
    public int rankDeathRate;
}
