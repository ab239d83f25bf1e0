/*
 * Stores and reads cached price queries as PriceCache rows through the shared LiteDb handle.
 * saveOrUpdatePriceCache keeps the row for a category id up to date, the lookup returns the newest
 * row of a given type, and two helpers split a list into parallel arrays.
 */
package com.renvezo.serviceapp.utils;

import com.renvezo.serviceapp.entity.PriceCache;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

/**
 * 缓存猪价
 */
public class PigPriceUtils {

    public static List<PriceCache> getPriceCacheListFromDb() {
        List<PriceCache> priceCacheList = LiteDb.getInstance().query(PriceCache.class);
        return priceCacheList;
    }

    /**
     * Sorts the rows of the given type by timeStamp descending so that element 0 is the newest;
     * returns null when the query yields no rows or null.
     */
    public static PriceCache getPriceCacheListNearWithCateType(int cateType) {
        QueryBuilder queryBuilder = new QueryBuilder(PriceCache.class)
                .whereEquals("cateType",cateType)
                .appendOrderDescBy("timeStamp");
        List<PriceCache> priceCacheList = LiteDb.getInstance().query(queryBuilder);
        if (priceCacheList != null && priceCacheList.size() > 0) {
            return priceCacheList.get(0);
        }
        return null;

    }

    /**
     * Updates or inserts by cateIds: the first matching row gets the new area, time and type,
     * otherwise a new row is saved; the column names are plain strings, so they must match
     * PriceCache's columns.
     */
    public static void saveOrUpdatePriceCache(int cateId, String cityName, long timeStamp, int cateType) {
        QueryBuilder queryBuilder = new QueryBuilder(PriceCache.class)
                .whereEquals("cateIds", cateId);
        List<PriceCache> priceCacheList = LiteDb.getInstance().query(queryBuilder);
        if (priceCacheList != null && priceCacheList.size() > 0) {
            PriceCache priceCache = priceCacheList.get(0);
            priceCache.setAreaCodes(cityName);
            priceCache.setTimeStamp(timeStamp);
            priceCache.setCateType(cateType);
            LiteDb.getInstance().update(priceCache);
        } else {
            PriceCache priceCache = new PriceCache();
            priceCache.setAreaCodes(cityName);
            priceCache.setCateIds(cateId);
            priceCache.setCateType(cateType);
            priceCache.setTimeStamp(timeStamp);
            LiteDb.getInstance().save(priceCache);
        }
    }


    /**
     * Copies in list order, so index i here matches index i of getPriceCacheAreaCodes for the same
     * list; an empty list gives an empty array.
     */
    public static int[] getPriceCacheCateIds(List<PriceCache> priceCacheList) {
        int[] cateIds = new int[priceCacheList.size()];
        for (int i = 0; i < priceCacheList.size(); i++) {
            cateIds[i] = priceCacheList.get(i).getCateIds();
        }
        return cateIds;
    }

    public static String[] getPriceCacheAreaCodes(List<PriceCache> priceCacheList) {
        String[] areCodes = new String[priceCacheList.size()];
        for (int i = 0; i < priceCacheList.size(); i++) {
            areCodes[i] = priceCacheList.get(i).getAreaCodes();
        }
        return areCodes;
    }

}
