/*
 * Stand-in for Tencent XG push's XGIOperateCallback (com.tencent.android.tpush); push is a service
 * that can't be had here.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    /** data is the device token. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
