/*
 * Keeps binding rows from the local LiteDb store behind one lazily created shared instance, with a
 * static list as an in-memory cache. getBindinList fills the cache on first use, and getBindigDB
 * reads the cache when it is loaded and otherwise asks the store by id. saveBindigDB and deleteAll
 * reset the cache together with the table, so the two stay aligned.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.BindingDB;
import com.renvezo.serviceapp.utils.LiteDb;
import com.orhanobut.logger.Logger;

import java.util.List;

public class BindingModel {
    private static BindingModel bindingModel = null;

    public static BindingModel getInstance() {
        if (bindingModel == null) {
            synchronized (BindingModel.class) {
                if (bindingModel == null) {
                    bindingModel = new BindingModel();
                }
            }
        }
        return bindingModel;
    }

    /**
     * Null means the cache is not loaded; deleteAll sets it back to null so the next read reloads
     * it from the store.
     */
    private static List<BindingDB> bindingDBList = null;

    public List<BindingDB> getBindinList() {
        if (bindingDBList == null) {
            bindingDBList = LiteDb.getInstance().query(BindingDB.class);
        }
        return bindingDBList;
    }

    /**
     * 查询绑定
     */
    public BindingDB getBindigDB(int id) {
        BindingDB bindingDB = null;
        if (bindingDBList == null) {
            bindingDB = LiteDb.getInstance().queryById(id, BindingDB.class);
            Logger.e(String.valueOf(bindingDB));
        } else {
            // Linear scan on rowId. For example, with cached rowIds 3 and 7, id 7 returns the
            // second row, and id 5 returns null without querying the store.
            for (int i = 0; i < bindingDBList.size(); i++) {
                if (bindingDBList.get(i).rowId == id) {
                    bindingDB = bindingDBList.get(i);
                    break;
                }
            }
        }
        return bindingDB;
    }

    public void saveBindigDB(List<BindingDB> bindingDBs) {
        //删除数据
        deleteAll();
        bindingDBList = bindingDBs;
        LiteDb.getInstance().save(bindingDBList);
    }

    //删除数据
    public void deleteAll() {
        bindingDBList = null;
        LiteDb.getInstance().deleteAll(BindingDB.class);
    }
}
