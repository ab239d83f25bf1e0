/*
 * Holds a total count and a list of RootEntity rows. Each row is a flat set of public ids, names
 * and dates for one pig, with no behaviour of its own.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class HouseHerdsInfo {

    public int totalCount;
    public List<RootEntity> root;

    public static class RootEntity {
        public int pigId;
        public int companyId;
        public String companyName;
        public int pigFarmId;
        public String farmName;
        public int breedId;
        public String breedName;
        public String earBrand;
        public String lineName;
        public int lineId;
        public String sex;
        public String pigType;
        public String pigTypeName;
        public int earCodeId;
        public int swineryId;
        public String swineryName;
        public String pigClassName;
        public int pigClassIn;
        /**
         * brithDate and changeHouseDate are longs holding the raw numbers as received.
         * houseNameOut and changeHouseDateOut are typed Object, so they hold whatever value the
         * parser assigns.
         */
        public long brithDate;
        public int dateAge;
        public int pigHouseId;
        public String houseName;
        public int pigHouseIdOut;
        public Object houseNameOut;
        public long changeHouseDate;
        public Object changeHouseDateOut;
    }
}
