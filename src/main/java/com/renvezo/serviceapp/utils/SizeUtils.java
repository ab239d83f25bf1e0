/*
 * Converts dp and sp values to whole pixels using the display's density and scaled density.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 rounds halves up: 3dp at density 1.5 is 4.5, which gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
