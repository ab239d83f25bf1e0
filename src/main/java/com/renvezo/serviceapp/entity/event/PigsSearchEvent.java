/*
 * Bag of string search conditions; every field stays null until a caller assigns it.
 */
package com.renvezo.serviceapp.entity.event;

public class PigsSearchEvent {
    public String earBrand;//耳标条件
    public String pigType;
    public String pigClass;
    public String pigHouseId;
    public String pigTypeFlag;
    public String swineryId;//猪场id条件
}
