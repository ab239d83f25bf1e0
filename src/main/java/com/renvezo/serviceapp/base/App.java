/*
 * Application subclass whose onCreate runs once per process at start-up. It records itself in a
 * static field, then initialises foreground tracking, the context utility, Hawk storage, Glide
 * with an OkHttp loader, and the default refresh header and footer styles. After that it registers
 * for XG push and saves the returned device token in shared preferences. The notification callback
 * is installed only when the current process is the package's main process. Other code reaches the
 * application through getAppContext and the Glide cache folder through cacheDir, and both hold
 * values only after onCreate has run.
 */
package com.renvezo.serviceapp.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.im.Foreground;
import com.renvezo.serviceapp.utils.ContextUtil;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.renvezo.serviceapp.utils.TypedValueUtils;
import com.renvezo.serviceapp.view.SmartRefreshFooter;
import com.renvezo.serviceapp.view.SmartRefreshHeader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate and null before the application object has been created, so static callers
     * must not run earlier.
     */
    private static App appContext;
    /**
     * Filled by setupGlide with Glide's photo cache directory and null until onCreate runs.
     */
    public static File cacheDir;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, because the push callbacks below and the helpers
        // initialised next reach the application through getAppContext.
        appContext = this;
        Foreground.init(this);
        ContextUtil.init(this);
        //Hawk初始化
        Hawk.init(this).build();
        setupGlide(appContext);
        //全局配置
        setupRefreshLayout();

        //注册信鸽推送
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // A null token is saved as an empty string, so after either callback the
                // deviceToken key holds a string value.
                if (data == null) {
                    SharedprefUtil.save(App.getAppContext(), "deviceToken", "");
                } else {
                    SharedprefUtil.save(App.getAppContext(), "deviceToken", data.toString());
                }
                Logger.e("注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Logger.e("注册失败，错误码：" + errCode + ",错误信息：" + msg);
                // Failure also overwrites the stored token with an empty string, so a token from
                // an earlier successful run does not survive.
                SharedprefUtil.save(App.getAppContext(), "deviceToken", "");
            }
        });
        // Application.onCreate runs in every process of the app, so this check installs the
        // notification callback in the main process only.
        if (isMainProcess()) {
            // 在主进程设置信鸽相关的内容
            // 设置接收消息的回调，如果仅仅使用弹通知的功能，可以不进行任何操作
            XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {

                @Override
                public void handleNotify(XGNotifaction xGNotifaction) {
                    Logger.i("test", "处理信鸽通知：" + xGNotifaction);
                    // 获取标签、内容、自定义内容
                    String title = xGNotifaction.getTitle();
                    String content = xGNotifaction.getContent();
                    String customContent = xGNotifaction.getCustomContent();
                    // 如果还要弹出通知，可直接调用以下代码或自己创建Notifaction
                    xGNotifaction.doNotify();
                }
            });
        }
    }


    public static App getAppContext() {
        return appContext;
    }

    private void setupRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Theme attributes are resolved only for an Activity context; any other context
                // gets white for both primary colors.
                if (context instanceof Activity) {
                    int resolveAttribute = TypedValueUtils.resolveAttribute(context, R.attr.window_bg_color);
                    // resolveAttribute yields a color resource id, which getColor turns into the
                    // actual color, and the same color is passed as both primary colors.
                    layout.setPrimaryColors(getResources().getColor(resolveAttribute), getResources().getColor(resolveAttribute));
                } else {
                    layout.setPrimaryColors(Color.WHITE, Color.WHITE);
                }
                return new SmartRefreshHeader(context);

            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Same theme-based coloring as the header, so the default header and footer match.
                if (context instanceof Activity) {
                    int resolveAttribute = TypedValueUtils.resolveAttribute(context, R.attr.window_bg_color);
                    layout.setPrimaryColors(getResources().getColor(resolveAttribute), getResources().getColor(resolveAttribute));
                } else {
                    layout.setPrimaryColors(Color.WHITE, Color.WHITE);
                }
                return new SmartRefreshFooter(context);
            }
        });
    }

    /**
     * Routes Glide's URL loads through a new OkHttp client by registering its loader factory for
     * GlideUrl to InputStream, then records Glide's photo cache folder.
     */
    private void setupGlide(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        cacheDir = Glide.getPhotoCacheDir(context);
    }

    /**
     * 判断是否在主进程运行的代码
     */
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The current process is found by matching its pid, and it counts as main only if its name
        // equals the package name.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        // Also reached when the list holds no entry for this pid.
        return false;
    }
}
