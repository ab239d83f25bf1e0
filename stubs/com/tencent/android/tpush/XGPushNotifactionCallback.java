/*
 * Stand-in for Tencent XG push's XGPushNotifactionCallback (com.tencent.android.tpush; the
 * spelling is the SDK's); push is a service that can't be had here.
 */
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notifaction);
}
