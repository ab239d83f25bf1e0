/*
 * Bundles a forecast, an indicator and a list of dated farm scale rows as nested public-field
 * classes; all dates are strings.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class FarmSacleEntity {

    public Forcast forcast;
    public Indicator indicator;
    public List<FarmScale> farmScale;

    /**
     * Forecast counts for a startDate to endDate range, all primitive ints.
     */
    public static class Forcast {

        public int breed;
        public int delivery;
        public int wean;
        public String endDate;
        public int immunes;
        public int sell;
        public int deliveryBed;
        public String startDate;
    }

    public static class Indicator {

        public double psy;
        public String endDate;
        public String startDate;
    }

    /**
     * Each row keeps its head counts as strings, so numeric use needs parsing and may hit null or
     * non-numeric text.
     */
    public static class FarmScale{
        public String SOW_NUM;
        public String SEARCH_DATE;
        public String BOAR_NUM;
        public String PORK_NUM;
    }
}
