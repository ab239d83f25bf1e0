/*
 * Keeps the account-switch entry points callers use: init does nothing, and logout delegates to
 * LoginBusiness.logout with a callback that only logs the outcome.
 */
package com.renvezo.serviceapp.im.imbusiness;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.TIMCallBack;

/**
 * 腾讯云 TLS 账号登录的替身：应用以服务端返回的 userSig 登录 IM（LoginBusiness），
 * 不需要 TLS 账号服务，所以这里只保留调用方用到的入口。
 */
public class TlsBusiness {

    private TlsBusiness() {
    }

    public static void init(Context context) {
    }

    /**
     * 切换账号时登出该账号的 IM 会话
     */
    public static void logout(String identifier) {
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Both outcomes are only logged, with the identifier; the caller gets no result
                // and goes on either way.
                Logger.e("logout " + identifier + " error: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Logger.e("logout " + identifier);
            }
        });
    }
}
