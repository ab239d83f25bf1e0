/*
 * Holds one LiteOrm handle on the database file renvezoCloudapp.db, created lazily from the
 * application context by getInstance or eagerly by init; both turn on SQL logging when
 * Constants.isTest is set.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;

import com.renvezo.serviceapp.base.App;
import com.renvezo.serviceapp.common.Constants;
import com.litesuits.orm.LiteOrm;

/**
 * 数据库创建及操作类
 */
public class LiteDb {
    private static LiteOrm sLiteOrm;

    public static synchronized LiteOrm getInstance() {

        //如果LiteOrm为空
        if (sLiteOrm == null) {
            //用synchronized关键字加上类锁
            //同一时刻只有一个线程能操作
            synchronized (LiteDb.class) {

                //再次检查sLiteOrm是否为空，这次检查是有必要的
                //因为有可能在此之前进入并已经运行了下面new LiteOrm()部分的的代码
                //而sLiteOrm被初始化。这样就不需要再创建新的实例了
                if (sLiteOrm == null) {
                    sLiteOrm =
                            LiteOrm.newSingleInstance(App.getAppContext(), "renvezoCloudapp.db");
                    sLiteOrm.setDebugged(Constants.isTest); //在控制台打印sql语句
                }
            }
        }
        return sLiteOrm;
    }

    /**
     * Replaces any existing handle with one opened from the given Context; calling it early means
     * getInstance never takes its lazy branch.
     */
    public static synchronized void init(Context context) {
        sLiteOrm = LiteOrm.newSingleInstance(context, "renvezoCloudapp.db");
        sLiteOrm.setDebugged(Constants.isTest); //在控制台打印sql语句
    }
}
