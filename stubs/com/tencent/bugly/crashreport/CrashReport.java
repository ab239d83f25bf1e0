/*
 * Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport). Crash reporting is a
 * service that can't be had here: initCrashReport only records its arguments.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static Context sContext;
    private static String sAppId;
    private static boolean sDebug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sContext = context.getApplicationContext();
        sAppId = appId;
        sDebug = isDebug;
    }
}
