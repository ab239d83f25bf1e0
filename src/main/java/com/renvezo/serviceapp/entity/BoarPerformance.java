/*
 * Groups two lists. The first holds breed entries, each pairing a calType string with an int
 * result. The second holds semen entries, each with a pigId, a collection date string and several
 * double measurements.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class BoarPerformance {


    public List<BreedEntity> breed;
    public List<SemenEntity> semen;

    public static class BreedEntity {


        public String calType;
        public int result;
    }

    public static class SemenEntity {


        public int pigId;
        public String semenCollectionDate;
        public double semenQty;
        public double spermMotility;
        public double spermDensity;
        public double abnormationRate;
        public double cohesion;
        public double anhNum;
    }
}
