/*
 * Maps a paged reply of herd counts per pig house by production stage: totalCount and a root list
 * of RootEntity rows, one per house. Each row holds house and farm ids, the shop type, area
 * figures and integer count columns named after the sample keys.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigHouseHerdsByProductionEntity {

    /**
     * totalCount : 1
     * root : [{"pigShopType":"PIG_SHOP_TYPE_EOSTRUS_WAIT","area":1020,"sumPigQty":58,"mLc":189,"mHbdp":0,"gScgz":0,"rBr":21,"rYh":58,"mHbmz":0,"houseName":"M0","pigFarmId":19,"penArea":34.9,"mFq":0,"mYdn":500,"rLzm":122,"rLzg":390,"rDn":128,"mYfm":40,"pigNum":49,"mKh":64,"pigType":"MEDIA","rBy":255,"mHy":356,"gHbgz":0,"pigpenNum":29,"houseId":2,"pigShopTypeId":13}]
     */

    public int totalCount;
    public List<RootEntity> root;

    /**
     * Each row names its house by houseId and houseName, and its stage both as the code
     * pigShopType, such as PIG_SHOP_TYPE_EOSTRUS_WAIT, and as the number pigShopTypeId.
     */
    public static class RootEntity {
        /**
         * pigShopType : PIG_SHOP_TYPE_EOSTRUS_WAIT
         * area : 1020
         * sumPigQty : 58
         * mLc : 189
         * mHbdp : 0
         * gScgz : 0
         * rBr : 21
         * rYh : 58
         * mHbmz : 0
         * houseName : M0
         * pigFarmId : 19
         * penArea : 34.9
         * mFq : 0
         * mYdn : 500
         * rLzm : 122
         * rLzg : 390
         * rDn : 128
         * mYfm : 40
         * pigNum : 49
         * mKh : 64
         * pigType : MEDIA
         * rBy : 255
         * mHy : 356
         * gHbgz : 0
         * pigpenNum : 29
         * houseId : 2
         * pigShopTypeId : 13
         */

        public String pigShopType;
        /**
         * area and penArea are doubles because the sample's penArea is 34.9; all the count columns
         * are ints.
         */
        public double area;
        public int sumPigQty;
        public int mLc;
        public int mHbdp;
        public int gScgz;
        public int rBr;
        public int rYh;
        public int mHbmz;
        public String houseName;
        public int pigFarmId;
        public double penArea;
        public int mFq;
        public int mYdn;
        public int rLzm;
        public int rLzg;
        public int rDn;
        public int mYfm;
        public int pigNum;
        public int mKh;
        public String pigType;
        public int rBy;
        public int mHy;
        public int gHbgz;
        public int pigpenNum;
        public int houseId;
        public int pigShopTypeId;
    }
}
