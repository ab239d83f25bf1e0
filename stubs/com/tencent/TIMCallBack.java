// Stand-in for the Tencent IM SDK callback without a value (in-process IM service, see TIMManager).
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
