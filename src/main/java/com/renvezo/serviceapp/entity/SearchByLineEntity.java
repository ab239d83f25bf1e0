/*
 * Maps a paged reply of lines: totalCount and a root list typed as HogHouseEntity, whose rows
 * carry line, swinery and house fields, as the sample shows.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchByLineEntity {

    /**
     * totalCount : 2
     * root : [{"lineName":"11111","pigFarmId":1,"swineryName":"041 C","swineryId":44,"hogHouseName":"","pigQty":7,"lineId":6,"pigNum":88,"hogHouseBuildArea":6000,"lineType":"SUCKLING"},{"lineName":"111","pigFarmId":1,"swineryName":"041 C","swineryId":44,"hogHouseName":"","pigQty":89,"lineId":4,"pigNum":90,"hogHouseBuildArea":56,"lineType":"DISINFECT"}]
     */

    public int totalCount;
    public List<HogHouseEntity> root;

}
