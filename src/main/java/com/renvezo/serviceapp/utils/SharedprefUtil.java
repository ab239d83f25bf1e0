/*
 * Stores strings, ints and longs in one private preferences file, "sharedpref", used by every
 * caller.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取（推送 deviceToken、当前猪场 id、消息列表刷新时间等）
 */
public class SharedprefUtil {

    private static final String FILE_NAME = "sharedpref";

    /**
     * Every call opens the same named file, so a value written through one Context is read back
     * through any other.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key with a different type than it was saved with throws ClassCastException.
        return sp(context).getInt(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }
}
