/*
 * Configures Tencent IM offline push. It enables push, sets both the one-to-one and the group
 * reminder sound to R.raw.di through an android.resource URI built from the package name, applies
 * the settings, then turns off recent-contact storage.
 */
package com.renvezo.serviceapp.im;

import android.content.Context;
import android.net.Uri;

import com.renvezo.serviceapp.R;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushSettings;

public class OfflinePushUtils {

    public static void initPush(Context context) {
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        settings.setC2cMsgRemindSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.di));
        settings.setGroupMsgRemindSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.di));
        TIMManager.getInstance().configOfflinePushSettings(settings);
        TIMManager.getInstance().disableRecentContact();//关闭最近联系人存储
    }
}
