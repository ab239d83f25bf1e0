/*
 * Stand-in for XRefreshView's LogUtils (com.andview.refreshview.utils): error logging.
 */
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "XRefreshView";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
