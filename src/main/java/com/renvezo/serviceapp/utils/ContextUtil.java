package com.renvezo.serviceapp.utils;

import android.content.Context;

/**
 * 保存 Application 的 Context，供没有 Context 的地方使用（App.onCreate 中 init）
 */
public class ContextUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
