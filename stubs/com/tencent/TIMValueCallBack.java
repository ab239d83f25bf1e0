// Stand-in for the Tencent IM SDK callback that carries a value (in-process IM service, see TIMManager).
package com.tencent;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
