/*
 * Reads the screen width in pixels and the density from the Context's display metrics.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕密度（1dp 对应的像素数）
     */
    public static float getScreenDIP(Context context) {
        // For example 3.0 on a 480-dpi screen, so 10dp is 30px.
        return context.getResources().getDisplayMetrics().density;
    }
}
