/*
 * Maps one reply that holds three related lists: lines, pig houses and swineries, each typed by
 * its own entity.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchLineHouseSwineryEntity {

    /**
     * totalCount : 2
     * line : [{"lineName":"五线111111111111111111111111111​","pigFarmId":1,"swineryName":"桂林A区","swineryId":1,"lineTypeName":"消毒区","pigQty":2,"lineId":3,"pigNum":200,"hogHouseBuildArea":20,"lineType":"DISINFECT"},{"lineName":"106","pigFarmId":1,"swineryName":"桂林A区","swineryId":1,"lineTypeName":"消毒区","pigQty":0,"lineId":4,"pigNum":0,"hogHouseBuildArea":0,"lineType":"DISINFECT"}]
     * hogHouse : [{"beginDate":"2017-07-01","lineName":"五线111111111111111111111111111​","pigFarmId":1,"swineryName":"桂林A区","swineryId":1,"hogHouseName":"第一猪舍","pigQty":1,"lineId":3,"pigNum":100,"rowId":1,"hogHouseBuildArea":30},{"beginDate":"2017-10-10","lineName":"五线111111111111111111111111111​","pigFarmId":1,"swineryName":"桂林A区","swineryId":1,"hogHouseName":"M1","pigQty":1,"lineId":3,"pigNum":100,"rowId":2,"hogHouseBuildArea":10}]
     * swinery : [{"swineryName":"桂林A区","pigFarmId":1,"swineryId":1}]
     */

    public int totalCount;
    /**
     * In the sample, totalCount is 2, matching the two lines and the two pig houses, while swinery
     * holds one entry.
     */
    public List<LineEntity> line;
    /**
     * hogHouse rows link back to their line and swinery through lineId and swineryId, as the
     * sample shows.
     */
    public List<HogHouseEntity> hogHouse;
    public List<SwineryEntity> swinery;
}
