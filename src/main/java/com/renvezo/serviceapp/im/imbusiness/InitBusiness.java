package com.renvezo.serviceapp.im.imbusiness;

import android.content.Context;

import com.tencent.TIMManager;

/**
 * 初始化腾讯云 IM SDK
 */
public class InitBusiness {

    private InitBusiness() {
    }

    /**
     * @param logLevel 日志级别（TIMLogLevel 的序号）；替身 SDK 不写日志，这里只做初始化
     */
    public static void start(Context context, int logLevel) {
        TIMManager.getInstance().init(context);
    }
}
