/*
 * Holds a pig's family as a list of FamilyEntity rows, each a flat set of public fields. Primitive
 * fields default to 0 when a value is missing, while the many Object-typed fields keep whatever
 * runtime type was assigned and may be null, so any reader must check the type before casting.
 * Parents appear twice in each row, as numeric ids in fatherEarId and motherEarId and as text in
 * fatherEarName and motherEarName, and nothing here keeps the two forms in step.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class Family {

    public List<FamilyEntity> family;

    /**
     * One related pig; its fields are independent, so no value is computed from another.
     */
    public static class FamilyEntity {

        /**
         * pageSize, start and limit sit beside the pig data in every row but are never read or
         * enforced here.
         */
        public int pageSize;
        public String swineryName;
        public int parity;
        public int rowId;
        public int rightTeatNum;
        public int pigClass;
        /**
         * Object-typed fields such as this one carry no fixed type; casting without an instanceof
         * check throws ClassCastException when the runtime type differs.
         */
        public Object maxValidDate;
        public Object pigpenName;
        public double enterWeight;
        public Object companyCode;
        public String earBrand;
        /**
         * Numeric parent id; 0 stands for both an explicit 0 and a missing value.
         */
        public int motherEarId;
        public int errorCode;
        public Object strainName;
        public Object breedName;
        public Object companyName;
        public int pigType;
        public Object sex;
        public Object sexName;
        public Object originName;
        public Object supplierName;
        public Object status;
        public int pigId;
        public Object minValidDate;
        public Object statusName;
        public int breedId;
        public int pigpenId;
        public int start;
        public Object enterDate;
        public int farmId;
        public Object hidden;
        public int fatherEarId;
        public int limit;
        public Object bodyCondition;
        public Object editFlag;
        public int birthAge;
        public Object materialName;
        public String houseName;
        public int materialId;
        public Object farmName;
        public Object strain;
        public Object pigTypeName;
        public double birthWeight;
        public Object origin;
        public double onPrice;
        public int supplierId;
        public Object pigClassName;
        public int companyId;
        public Object bodyConditionName;
        public Object birthDate;
        public int leftTeatNum;
        /**
         * Text form of the parent ear tag, set separately from fatherEarId and motherEarId.
         */
        public String fatherEarName;
        public String motherEarName;
        public Object earShortName;
        public Object notes;
    }
}
