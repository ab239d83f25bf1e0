/*
 * Stand-in for Tencent XG push's XGPushManager (com.tencent.android.tpush). Push is a service that
 * can't be had here: registerPush answers, on the main thread, with a device token made from the
 * device's id (SHA-1 of ANDROID_ID, hex); the notification callback is kept, but no message ever
 * arrives.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XGPushManager {
    private static XGPushNotifactionCallback sNotifactionCallback;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) id = Build.SERIAL;
        final String token;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(id.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            token = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFail(null, -1, e.toString()));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        sNotifactionCallback = callback;
    }
}
