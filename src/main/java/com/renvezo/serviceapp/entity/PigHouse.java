/*
 * Maps a paged reply listing pig houses: totalCount and a root list of Root rows. Each row names a
 * house, its shop type code and display name, and two pig counts.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigHouse {


    /**
     * totalCount : 4
     * root : [{"buildArea":120,"rowNum":1,"yMedia":10,"rowId":311,"batchCode":null,"pigShopType":"PIG_SHOP_TYPE_EOSTRUS_WAIT","yFem":0,"eFemEstrus_Exhibition":7,"batchId":115,"ridingHouseNum":10,"forThree":3,"eMedia":13,"pigQty":23,"eFem":51,"feedStorageCapacity":0,"pigShopTypeName":"空怀待配舍","pigNum":81,"feedStorageCapacitySection":10,"feedStorageGroup":1,"houseName":"M01","eFemShop_Exhibition":11,"weekPigletSum":0,"breedName":"EBZ-B630","eFemEstrus":19,"eFemShop":0,"batchName":"品未测试4321","eFemBoarShop":0}]
     */

    public int totalCount;
    public List<Root> root;

    /**
     * Root declares six of the keys in the sample row; the sample's other keys, such as buildArea
     * or batchId, have no field here.
     */
    public static class Root {
        /**
         * rowId : 311
         * pigShopType : PIG_SHOP_TYPE_EOSTRUS_WAIT
         * pigQty : 23
         * pigShopTypeName : 空怀待配舍
         * pigNum : 81
         * houseName : M01
         */

        public int rowId;
        public String pigShopType;
        public String pigShopTypeName;
        public String houseName;
        public int pigNum;
        public int pigQty;
    }
}
