/*
 * Wraps the Tencent SDK for sharing to QQ and Qzone. initTencent creates the Tencent instance from
 * the fixed app id, and each share method takes that instance, the current activity and the share
 * fields, packs them into a Bundle and hands it to the SDK with a callback listener.
 */
package com.renvezo.serviceapp.qqshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class TencentShareUtil {

    /**
     * App id handed to Tencent.createInstance; every instance made here uses it.
     */
    private static String app_test_key = "YOUR_QQ_APP_ID";

    /**
     * Returns null when createInstance throws, so callers must check the result before passing it
     * to a share method.
     */
    public static Tencent initTencent(Context mContext){
        Tencent tencent = null;
        try {
            tencent = Tencent.createInstance(app_test_key, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tencent;
    }

    public static void shareToQQ(Tencent mTencent,Activity activity,String title,String summary,
                             String targetUrl,String imageUrl,String appName){
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", appName);
        // The listener only logs the outcome at error level; nothing is returned, so the caller
        // cannot learn whether the share succeeded.
        mTencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onError(UiError uiError) {
                Logger.e("onError: " + uiError.errorMessage);
            }

            @Override
            public void onComplete(Object o) {
                Logger.e("onComplete: " + o.toString());
            }

            @Override
            public void onCancel() {
                Logger.e("onCancel: ");
            }
        });
    }


    public static void shareToQzone(Tencent mTencent,Activity activity,String title,String summary,
                                    String targetUrl, ArrayList<String> imageUrlList,String appName){
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        // Unlike shareToQQ, imageUrl here carries a list of URLs rather than a single string.
        params.putStringArrayList("imageUrl", imageUrlList);
        params.putString("appName", appName);
        // All three callbacks are empty, so the Qzone share result is ignored.
        mTencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }


}
