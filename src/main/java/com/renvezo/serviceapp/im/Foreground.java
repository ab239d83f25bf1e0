/*
 * Counts started activities through lifecycle callbacks registered on the Application, so any
 * caller can ask whether some screen is visible. init must run before get, which otherwise returns
 * null; each init call replaces the singleton and registers another callback object.
 */
package com.renvezo.serviceapp.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录应用是否在前台：App.onCreate 中 init，PushUtil 据此决定是否弹通知。
 * 有 Activity 处于 started 状态即视为前台。
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; only the lifecycle
     * callbacks change it.
     */
    private int mStarted = 0;

    public static void init(Application application) {
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return mStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop without a matching start, for example for an activity started
        // before init registered the callback, cannot drive the count negative.
        if (mStarted > 0) {
            mStarted--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
