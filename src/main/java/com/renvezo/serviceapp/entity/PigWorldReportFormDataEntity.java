/*
 * One report page entry: an ID, a display Name and an int DrawableId.
 */
package com.renvezo.serviceapp.entity;

/**
 * ================================================
 * description：猪场报表页面数据
 * <p>
 * ================================================
 */
public class PigWorldReportFormDataEntity {
    /**
     * ID : 1
     * Name : 猪场
     * DrawableId : 2131296738
     */

    public int ID;
    public String Name;
    public int DrawableId;
}
