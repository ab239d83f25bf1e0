package com.renvezo.serviceapp.entity;

/**
 * Code list item; linkValue matches pigShopType strings like PIG_SHOP_TYPE_EOSTRUS_WAIT.
 */
public class SearchByTypeByLinkValueEntity {

    /**
     * typeId : 58
     * codeValue : 101
     * codeName : 101 空怀待配
     * linkValue : PIG_SHOP_TYPE_EOSTRUS_WAIT
     */

    public int typeId;
    public String codeValue;
    public String codeName;
    public String linkValue;
}
