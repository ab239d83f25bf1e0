/*
 * Maps a paged reply of pig type definitions: totalCount and a root list of RootEntity rows. Each
 * row ties a breed and a material id to a pig type, strain, body condition, status code, and left
 * and right teat counts.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchByTypeInfo {

    /**
     * totalCount : 2
     * root : [{"editFlag":null,"companyId":2,"rightTeatNum":12,"rowId":1,"leftTeatNum":12,"statusName":null,"status":212,"limit":0,"pigType":"MEDIA","maxValidDate":"4000-12-31 00:00:00","minValidDate":"1900-01-01 00:00:00","breedId":1,"bodyCondition":"1","materitalId":1,"strain":"公","hidden":null,"errorCode":0,"notes":null,"pageSize":0,"start":0,"breedName":"EBZ-B630"},{"editFlag":null,"companyId":2,"rightTeatNum":12,"rowId":2,"leftTeatNum":12,"statusName":null,"status":213,"limit":0,"pigType":"MEDIA","maxValidDate":"2018-04-13 00:00:00","minValidDate":"1900-01-01 00:00:00","breedId":1,"bodyCondition":"1","materitalId":5,"strain":"母","hidden":null,"errorCode":0,"notes":null,"pageSize":0,"start":0,"breedName":"EBZ-B630"}]
     */

    public int totalCount;
    public List<RootEntity> root;

    /**
     * editFlag, hidden and notes are Object because the sample gives them as null; statusName,
     * also null there, is a String.
     */
    public static class RootEntity {
        /**
         * editFlag : null
         * companyId : 2
         * rightTeatNum : 12
         * rowId : 1
         * leftTeatNum : 12
         * statusName : null
         * status : 212
         * limit : 0
         * pigType : MEDIA
         * maxValidDate : 4000-12-31 00:00:00
         * minValidDate : 1900-01-01 00:00:00
         * breedId : 1
         * bodyCondition : 1
         * materitalId : 1
         * strain : 公
         * hidden : null
         * errorCode : 0
         * notes : null
         * pageSize : 0
         * start : 0
         * breedName : EBZ-B630
         */

        public Object editFlag;
        public int companyId;
        public int rightTeatNum;
        public int rowId;
        public int leftTeatNum;
        public String statusName;
        /**
         * status is an int here, matching the sample's numeric 212 and 213, unlike the String
         * status in the pen and house entities.
         */
        public int status;
        public int limit;
        public String pigType;
        /**
         * The validity bounds stay as date-time strings, not parsed dates.
         */
        public String maxValidDate;
        public String minValidDate;
        public int breedId;
        public String bodyCondition;
        public int materitalId;
        public String strain;
        public Object hidden;
        public int errorCode;
        public Object notes;
        public int pageSize;
        public int start;
        public String breedName;
    }
}
