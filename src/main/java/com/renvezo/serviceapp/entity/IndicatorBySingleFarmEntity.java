/*
 * Holds one overview of farm figures together with a startDate and an endDate. The class only
 * holds data; it computes nothing.
 */
package com.renvezo.serviceapp.entity;

/**
 * 认领，跟踪  按分期的指标统计数据模型
 */

public class IndicatorBySingleFarmEntity {
    /**
     * overview : {"pigFarmId":1,"companyName":"猪场1111","sortName":"1lilllili","avgWeanWeight":6.71417706512e38,"avgAliveNum":9510,"avgAliveWeight":0,"fmrate":5834,"psy1":2309,"psy":2338,"hsy":0,"psy2":2748,"hsy1":5512,"hsy2":2335,"byrate":9614,"yfrate":9101,"cfrate":4868}
     * startDate : 1490976000
     * endDate : 1498838400
     */

    public OverviewEntity overview;
    /**
     * Both dates are kept as raw long values, as received, with no conversion here.
     */
    public long startDate;
    public long endDate;

    public static class OverviewEntity {

        /**
         * pigFarmId : 1
         * companyName : 猪场1111
         * sortName : 1lilllili
         * avgWeanWeight : 6.7141770651165E38
         * avgAliveNum : 9510.0
         * avgAliveWeight : 0
         * fmrate : 5834
         * psy1 : 2309
         * psy : 2338
         * hsy : 0.0
         * psy2 : 2748
         * hsy1 : 5512
         * hsy2 : 2335
         * byrate : 9614
         * yfrate : 9101
         * cfrate : 4868.636363636364
         */

        public int pigFarmId;
        public String companyName;
        public String sortName;
        /**
         * Every figure is a double. The sample avgWeanWeight of about 6.71e38 is above the float
         * maximum of about 3.4e38, and cfrate values such as 4868.636… carry fractions that an int
         * would drop.
         */
        public double avgWeanWeight;
        public double avgAliveNum;
        public double avgAliveWeight;
        public double fmrate;
        public double psy1;
        public double psy;
        public double hsy;
        public double psy2;
        public double hsy1;
        public double hsy2;
        public double byrate;
        public double yfrate;
        public double cfrate;
    }
}
