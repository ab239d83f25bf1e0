/*
 * Holds a totalCount and a root list of RootEntity rows. Each row is a flat mix of tree-node
 * fields, paging and status fields, and company details. totalCount is a separate int, so nothing
 * here ties it to the size of root.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class CustomerEntity {

    public int totalCount;
    public List<RootEntity> root;

    public static class RootEntity {


        public String text;
        public String nodeType;
        public String iconCls;
        public String glyph;
        public boolean leaf;
        /**
         * children, subject, subjectName, hidden and editFlag are typed Object. A stored value
         * keeps its runtime type, so callers must check and cast it before use.
         */
        public Object children;
        public Object subject;
        public int subjectId;
        public Object subjectName;
        public Object hidden;
        public int start;
        public int limit;
        public int rowId;
        public String status;
        public String statusName;
        public String notes;
        public int errorCode;
        public Object editFlag;
        public int pageSize;
        public String minValidDate;
        public String maxValidDate;
        public int sortNbr;
        public String deletedFlag;
        public String originFlag;
        public String originApp;
        public String companyCode;
        public String companyName;
        public String sortName;
        public String companyNameEn;
        public int supCompanyId;
        public String supCompanyName;
        public String isBloc;
        public String companyType;
        public String companyScale;
        public String traceSource;
        public String tracePeople;
        public String tpCell;
        public String logo;
        public String province;
        public String city;
        public String county;
        public String companyAddress;
        public String idCard;
        public String companyPhoto;
        /**
         * longitude, latitude and area default to 0.0 when unset, so a missing location reads the
         * same as zero.
         */
        public double longitude;
        public double latitude;
        public String registerTime;
        public String registerIp;
        public String openTime;
        public String companyClass;
        public double area;
        /**
         * customer and supplier are ints, while supplyRelationship and relationType are text.
         */
        public int customer;
        public int supplier;
        public String supplyRelationship;
        public String relationType;

    }
}
