/*
 * Groups one performance record with lists of drugs and feeds. Drug pairs a name with a quantity
 * held as a string.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class AnalysisDetail {
    public PerformanceEntity performance;
    public List<Drug> drugs;
    public List<FeedsEntity> feeds;

    public static class Drug {
        public String drugName;
        public String num;
    }
}
