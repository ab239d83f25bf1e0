/*
 * Static helpers that forward to View.postOnAnimation, which needs API 16, and return the running
 * device's SDK_INT.
 */
package com.renvezo.serviceapp.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16
{
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static int getAndroidSDKVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
