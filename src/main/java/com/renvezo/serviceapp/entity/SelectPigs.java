/*
 * One page of pig records: a total count plus a list of RootEntity rows. Each row mixes the pig's
 * identity, breed, pen and house location, age range and last event with paging fields and an
 * event-call flag, so the same type can carry both query settings and result data.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SelectPigs {

    /**
     * Set alongside root rather than computed from it, so it can differ from root's size when
     * results are paged.
     */
    public int totalCount;
    public List<RootEntity> root;

    public static class RootEntity {
        public int pigId;
        public int pigQty;
        public int breedId;
        public String earBrand;
        public String electronicEarNo;
        public int pigType;
        public String pigTypeName;
        public String minValidDate;
        public String maxValidDate;
        /**
         * memo, status, statusName, editFlag and hidden are typed Object, so each keeps whatever
         * value type it was filled with.
         */
        public Object memo;
        public String notes;
        public Object status;
        public Object statusName;
        public Object editFlag;
        public Object hidden;
        public int lineId;
        public String lineName;
        public int pigpenId;
        public String pigpenName;
        public int pigHouseId;
        public int swineryId;
        public String swineryName;
        public Object date;
        public String lastEventDate;
        public int dateAge;
        public int minDateAge;
        public int maxDateAge;
        public int pigClass;
        public String pigClassName;
        public int parity;
        public String breedName;
        public Object preDeliveryDate;
        public String houseName;
        public int errorCode;
        public Object operDate;
        public double operWeight;
        public int materialId;
        public Object materialName;
        public int operQity;
        public Object breedDate;
        public Object motherEarName;
        public Object fatherEarName;
        public Object sex;
        public int rowId;
        public String earShort;
        public  boolean isSelectPigsEvent;  //是否事件调用

        /**
         * start, limit and pageSize default to 0 when not set.
         */
        public int start;  //分页
        public int limit;  //分页
        public int pageSize;  //分页

        public int earCodeID;
        public String earThorn;
    }
}
