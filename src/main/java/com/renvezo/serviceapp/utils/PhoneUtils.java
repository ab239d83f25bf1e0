/*
 * Opens the dialer with a number filled in, started from the application Context.
 */
package com.renvezo.serviceapp.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具
 */
public class PhoneUtils {

    /**
     * 打开拨号界面并填好号码，由用户确认拨打
     */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Starting an activity from a non-Activity Context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtil.getContext().startActivity(intent);
    }
}
