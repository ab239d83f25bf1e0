package com.renvezo.serviceapp.entity;

import java.util.List;

/**
 * Materials of one group; totalCount is the full count and root holds the rows.
 */
public class SearchByGroup {

    /**
     * totalCount : 1
     * root : [{"materialName":"猪","businessCode":null,"editFlag":null,"isPurchase":"Y","limit":10,"canScrap":null,"start":0,"statusName":null,"safeStock":1000,"status":"S","relatedId":14,"groupId":14,"pageSize":10,"maxValidDate":null,"unit":"SPEC020","defaultWarehouseName":"阳光仓库","defaultWarehouse":13,"rowId":6,"errorCode":0,"notes":null,"originApp":"C","minValidDate":null,"sortNbr":1000,"companyId":2,"canPurchaseRetrun":null,"deletedFlag":"Y","hidden":null,"price":20.5,"materialType":"PD_LEAF","materialSource":"EXTERNAL","stockSpec":null,"canLoseStock":null,"groupName":"猪","isWarehouse":"N","isSell":"Y","specNum":90,"originFlag":null}]
     */

    public int totalCount;
    public List<RootEntity> root;

    public static class RootEntity {
        /**
         * materialName : 猪
         * businessCode : null
         * editFlag : null
         * isPurchase : Y
         * limit : 10
         * canScrap : null
         * start : 0
         * statusName : null
         * safeStock : 1000
         * status : S
         * relatedId : 14
         * groupId : 14
         * pageSize : 10
         * maxValidDate : null
         * unit : SPEC020 物料单位'SPEC020'
         * defaultWarehouseName : 阳光仓库
         * defaultWarehouse : 13
         * rowId : 6
         * errorCode : 0
         * notes : null
         * originApp : C
         * minValidDate : null
         * sortNbr : 1000
         * companyId : 2
         * canPurchaseRetrun : null
         * deletedFlag : Y
         * hidden : null
         * price : 20.5
         * materialType : PD_LEAF
         * materialSource : EXTERNAL
         * stockSpec : null
         * canLoseStock : null
         * groupName : 猪
         * isWarehouse : N
         * isSell : Y
         * specNum : 90
         * originFlag : null
         */

        public String materialName;//物料名称
        public String businessCode;
        /**
         * Fields typed Object held only nulls in the sample, so their real type was unknown.
         */
        public Object editFlag;
        public String isPurchase;//是否采购入库=== Y N
        public int limit;
        public Object canScrap;
        public int start;
        public String statusName;
        public int safeStock;//库存管理使用:安全库存
        public String status;//状态
        public int relatedId;//关联id
        public int groupId;//物料组id
        public int pageSize;
        public String maxValidDate;
        public String unit;
        public String defaultWarehouseName;
        public int defaultWarehouse;
        public int rowId;//id
        public int errorCode;
        public String notes;
        public String originApp;
        public String minValidDate;
        public int sortNbr;//排序号
        public int companyId;//所属企业id
        public Object canPurchaseRetrun;
        public String deletedFlag;//删除标记==== Y N
        public Object hidden;
        public double price;//参考单价
        public String materialType;
        public String materialSource;
        public Object stockSpec;//库存管理使用:库存管理的现有库存单位
        public Object canLoseStock;
        public String groupName;//物料组名称
        public String isWarehouse;//是否入库管理=Y N
        public String isSell;//是否销售=Y N
        /**
         * A double, so fractional amounts from the server are kept.
         */
        public double specNum;//库存管理使用:按采购单位购买时，使用库存管理单位的数量
        public String originFlag;//标识通过新接口生成--"API"
    }
}
