/*
 * Wraps a single PigEntity record under the field pig. The record holds one pig's details, many of
 * them as an id paired with a matching name string, such as breedId and breedName or supplierId
 * and supplierName.
 */
package com.renvezo.serviceapp.entity;

public class AdvSearchByPageInfo {

    public PigEntity pig;

    /**
     * Holds paging fields (start, limit, pageSize) alongside the pig data itself. Weights and
     * price are doubles here, whereas AdmissionPigString keeps birthWeight and onPrice as strings.
     * Fields typed Object accept any parsed value, so code reading them must check their type
     * before use.
     */
    public static class PigEntity {

        public int limit;
        public int start;
        public int rowId;
        public int pigId;
        public int companyId;
        public String companyCode;
        public String companyName;
        public int farmId;
        public String farmName;
        public String swineryName;
        public int pigType;
        public String pigTypeName;
        public int materialId;
        public String materialName;
        public String origin;
        public String originName;
        public int pigClass;
        public String pigClassName;
        public String bodyCondition;
        public String bodyConditionName;
        public String sex;
        public String sexName;
        public int breedId;
        public String breedName;
        public String strain;
        public String strainName;
        public String birthDate;
        public int birthAge;
        public double birthWeight;
        public String enterDate;
        public double enterWeight;
        public int parity;
        public int rightTeatNum;
        public int leftTeatNum;
        public int fatherEarId;
        public Object fatherEarName;
        public int motherEarId;
        public Object motherEarName;
        public int supplierId;
        public String supplierName;
        public String earBrand;
        public String earShortName;
        public double onPrice;
        public Object notes;
        public Object status;
        public String statusName;
        public int pigpenId;
        public String pigpenName;
        public String houseName;
        public Object maxValidDate;
        public Object minValidDate;
        public Object editFlag;
        public Object hidden;
        public int pageSize;
        public int errorCode;
    }
}
