/*
 * Maps a paged reply of pig counts grouped by breed: totalCount plus a root list with one row per
 * breed. Each row carries farm and breed ids, the breed name and a set of integer count columns
 * named as in the sample reply.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigHeardByBreedEntity {

    /**
     * totalCount : 1
     * root : [{"pigFarmId":5,"breedName":"EBZ-A600","gHbgz":0,"sumPigQty":261,"mLc":21,"mHbdp":0,"gScgz":0,"rBr":0,"rYh":7,"breedId":3,"mHbmz":0,"mFq":0,"mYdn":120,"rLzm":26,"rLzg":100,"rDn":14,"mYfm":36,"mKh":42,"rBy":14,"mHy":120}]
     */

    public int totalCount;
    public List<RootEntity> root;

    public static class RootEntity {
        /**
         * pigFarmId : 5
         * breedName : EBZ-A600
         * gHbgz : 0
         * sumPigQty : 261
         * mLc : 21
         * mHbdp : 0
         * gScgz : 0
         * rBr : 0
         * rYh : 7
         * breedId : 3
         * mHbmz : 0
         * mFq : 0
         * mYdn : 120
         * rLzm : 26
         * rLzg : 100
         * rDn : 14
         * mYfm : 36
         * mKh : 42
         * rBy : 14
         * mHy : 120
         */

        public int pigFarmId;
        /**
         * breedName is the only String in the row; every other column is an int and keeps the
         * exact key spelling and case shown in the sample.
         */
        public String breedName;
        public int gHbgz;
        public int sumPigQty;
        public int mLc;
        public int mHbdp;
        public int gScgz;
        public int rBr;
        public int rYh;
        public int breedId;
        public int mHbmz;
        public int mFq;
        public int mYdn;
        public int rLzm;
        public int rLzg;
        public int rDn;
        public int mYfm;
        public int mKh;
        public int rBy;
        public int mHy;
    }
}
