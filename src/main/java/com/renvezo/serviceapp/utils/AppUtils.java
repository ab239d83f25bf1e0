/*
 * Static helpers used across screens. Every jump overload funnels into start(), which attaches a
 * Bundle, maps a small flag code onto Intent flags and launches the activity; jumpForResult
 * instead needs an Activity. The other helpers read the app version, build a device identifier
 * through three fallbacks, emit a once-a-second countdown on the main thread, and format numbers
 * with a fixed dot separator.
 */
package com.renvezo.serviceapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 页面跳转、版本号、设备标识、倒计时和数值保留小数的工具类
 */
public class AppUtils {

    /**
     * 跳转标记：回到栈中已有的目标页面，关掉它上面的页面（如返回首页）
     */
    private static final int FLAG_CLEAR_TOP = 1;
    /**
     * 跳转标记：清空整个任务栈，目标页面成为唯一页面（如登录、退出登录）
     */
    private static final int FLAG_CLEAR_TASK = 2;

    public static void jump(Context context, Class<?> cls) {
        jump(context, cls, new Bundle(), 0);
    }

    public static void jump(Context context, Class<?> cls, Bundle bundle) {
        jump(context, cls, bundle, 0);
    }

    public static void jump(Context context, Class<?> cls, int flag) {
        jump(context, cls, new Bundle(), flag);
    }

    public static void jump(Context context, Class<?> cls, Bundle bundle, int flag) {
        start(context, new Intent(context, cls), bundle, flag);
    }

    /**
     * 按类名跳转，如注册页登录成功后回到 FromClassName 指定的页面
     */
    public static void jump(Context context, String className, int flag) {
        // setClassName with a context resolves the name inside this app's package, so it must be
        // the fully qualified name of an activity declared in the manifest.
        start(context, new Intent().setClassName(context, className), new Bundle(), flag);
    }

    /**
     * context 须为 Activity，结果回到它的 onActivityResult
     */
    public static void jumpForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    // 总是带上一个 Bundle（可以为空），目标页面的 getIntent().getExtras() 不会是 null
    private static void start(Context context, Intent intent, Bundle bundle, int flag) {
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        if (flag == FLAG_CLEAR_TOP) {
            // Adding SINGLE_TOP to CLEAR_TOP makes an existing instance of the target receive the
            // intent in onNewIntent instead of being finished and recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (flag == FLAG_CLEAR_TASK) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // A non-Activity context, such as the application context, needs NEW_TASK to start an
        // activity. This check runs after the flag choice, so it adds to the CLEAR_TOP flags
        // rather than replacing them.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 清单中的 versionName，读取失败返回 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备标识（deviceKey）：WiFi 的 MAC 地址；6.0 起系统只给出 02:00:00:00:00:00，
     * 这时读 wlan0 网卡的地址，仍然没有则用 ANDROID_ID
     */
    public static String getMacAddress(Context context) {
        String mac = null;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) mac = info.getMacAddress();
        }
        if (mac == null || "02:00:00:00:00:00".equals(mac)) {
            mac = null;
            try {
                // Any failure while listing interfaces is swallowed and leaves mac null, which
                // falls through to ANDROID_ID.
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    byte[] bytes = ni.getHardwareAddress();
                    if ("wlan0".equalsIgnoreCase(ni.getName()) && bytes != null && bytes.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : bytes) {
                            // Each byte becomes two upper-case hex digits and a colon, e.g. bytes
                            // 0x0A,0x1B give "0A:1B:", and the substring below drops the final
                            // colon to give "0A:1B".
                            sb.append(String.format("%02X:", b));
                        }
                        mac = sb.substring(0, sb.length() - 1);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (mac == null) {
            mac = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return mac == null ? "" : mac;
    }

    /**
     * 验证码倒计时：在主线程每秒发出剩余秒数 time, time-1, ..., 0，然后结束
     */
    public static Observable<Integer> countdown(final int time) {
        // interval emits 0, 1, 2, … one second apart, starting at once. take(time + 1) keeps
        // time+1 values and map turns them into remaining seconds, e.g. time 3 gives 3, 2, 1, 0
        // and then completes. The ticks run on RxJava's computation scheduler, and observeOn moves
        // their delivery to the main thread.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(increase -> time - increase.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保留两位小数，如 50 -> "50.00"，12.345 -> "12.35"
     */
    public static String objectRetention(double value) {
        // Locale.US keeps the decimal separator a dot whatever the device language, where some
        // locales would print a comma.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 保留一位小数，如日龄 50 -> "50.0"
     */
    public static String objectRetention1(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
