/*
 * One result page of herd members: a total count and rows giving each pig's birth, age, breed,
 * current and outgoing swinery, ear tag, class, and house and line location.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SwineryHerdsInfoEntity {

    public int totalCount;
    public List<RootEntity> root;

    public static class RootEntity {
        public int pigId;
        /**
         * brithDate and changeSwineryDate are held as long numbers rather than text, unlike the
         * string dates in the other entities.
         */
        public long brithDate;
        public int dateAge;
        public long changeSwineryDate;
        public Object changeSwineryDateOut;
        public int pigFarmId;
        public int companyId;
        public Object companyName;
        public int breedId;
        public String breedName;
        public Object sex;
        public int swineryId;
        public Object swineryName;
        public int swineryIdOut;
        public Object swineryNameOut;
        public Object farmName;
        public String earBrand;
        public int earCodeId;
        public int pigClassIn;
        public String pigClassName;
        public String pigType;
        public Object pigTypeName;
        public String houseName;
        public int lineId;
        public String lineName;
        public int pigHouseId;
    }
}
