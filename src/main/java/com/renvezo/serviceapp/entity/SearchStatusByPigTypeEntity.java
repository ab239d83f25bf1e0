package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * Status list per pig type, each with an age range in days.
 */
public class SearchStatusByPigTypeEntity {


    public List<RootEntity> root;

    public static class RootEntity {
        /**
         * editFlag : null
         * maxValidDate : null
         * minValidDate : null
         * rowId : 6
         * status : 167
         * errorCode : 0
         * hidden : null
         * originApp : C
         * companyId : 2
         * sortNbr : 0
         * statusName : null
         * originFlag :
         * notes : null
         * beginAgeDay : 171
         * endAgeDay : 180
         * pigType : MEDIA
         * pigClass : PigTypeCommon
         * businessCode :
         */

        public Object editFlag;
        public Object maxValidDate;
        public Object minValidDate;
        public int rowId;
        public String status;
        public int errorCode;
        public Object hidden;
        public String originApp;
        public int companyId;
        public int sortNbr;
        public Object statusName;
        public String originFlag;
        public String notes;
        /**
         * Age bounds are doubles; the sample gives 171 to 180 days.
         */
        public double beginAgeDay;
        public double endAgeDay;
        public String pigType;
        public String pigClass;
        public String businessCode;
        /**
         * Weight bounds are not in the sample and stay 0 when absent.
         */
        public double minWeight;
        public double maxWeight;
        public int limit;
        public int start;
        public int pageSize;
        public String description;
        public String deletedFlag;
    }
}
