/*
 * One entry of the batch popup: an int Id paired with its display Name.
 */
package com.renvezo.serviceapp.entity;

/**
 * ================================================
 * description：批次弹窗信息外层
 * <p>
 * ================================================
 */
public class PopupWindowEntity {
    /**
     * ID : 378
     * Name : 111007
     */

    public int Id;
    public String Name;
}
