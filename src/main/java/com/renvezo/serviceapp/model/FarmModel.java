/*
 * Keeps farm entities behind one lazily created shared instance and caches the LiteDb table in a
 * static list. Both save overloads call deleteAll first, so the store and the cache hold only the
 * latest farm or farms.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.FarmEntity;
import com.renvezo.serviceapp.utils.LiteDb;

import java.util.ArrayList;
import java.util.List;

public class FarmModel {
    private static FarmModel farmModel = null;

    public static FarmModel getInstance() {
        if (farmModel == null) {
            synchronized (FarmModel.class) {
                if (farmModel == null) {
                    farmModel = new FarmModel();
                }
            }
        }
        return farmModel;
    }

    private static List<FarmEntity> farmList = null;

    public List<FarmEntity> getFramList() {
        if (farmList == null) {
            farmList = LiteDb.getInstance().query(FarmEntity.class);
        }
        return farmList;
    }

    public FarmEntity getFarmEntity(int id) {
        FarmEntity farmEntity = null;
        if (farmList == null) {
            farmEntity = LiteDb.getInstance().queryById(id, FarmEntity.class);
        } else {
            // When the cache is loaded, the id is compared with porkfarmCompanyId; with no cache,
            // the store's queryById is used instead.
            for (int i = 0; i < farmList.size(); i++) {
                if (farmList.get(i).porkfarmCompanyId == id) {
                    farmEntity = farmList.get(i);
                    break;
                }
            }
        }
        return farmEntity;
    }

    public void saveFarmListDB(List<FarmEntity> farmEntityList) {
        //删除数据
        deleteAll();
        farmList = farmEntityList;
        LiteDb.getInstance().save(farmList);
    }

    public void saveFarmListDB(FarmEntity farmEntityList) {
        //删除数据
        deleteAll();
        // A single farm becomes a one-element cache, so later lookups scan it instead of querying
        // the store.
        farmList = new ArrayList<>();
        farmList.add(farmEntityList);
        LiteDb.getInstance().save(farmEntityList);
    }

    //删除数据
    public void deleteAll() {
        // Setting the cache to null makes the next getFramList call reload from the store.
        farmList = null;
        LiteDb.getInstance().deleteAll(FarmEntity.class);
    }
}
