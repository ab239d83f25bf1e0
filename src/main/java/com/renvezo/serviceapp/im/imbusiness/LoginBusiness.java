/*
 * Static wrappers around the Tencent IM manager singleton. loginIm builds a TIMUser from the
 * identifier and logs in with the signature and the app id from ImConstant; logout passes its
 * callback straight through.
 */
package com.renvezo.serviceapp.im.imbusiness;

import com.renvezo.serviceapp.im.ImConstant;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

/**
 * 腾讯云登陆
 */

public class LoginBusiness {

    private static final String TAG = "LoginBusiness";

    private LoginBusiness() {
    }

    public static void loginIm(String identifier, String sig, TIMCallBack callBack) {

        // A null identifier or sig returns at once, so the callback is never invoked in that case.
        if (null == identifier || null == sig) {
            return;
        }
        TIMUser user = new TIMUser();
        user.setIdentifier(identifier);

        TIMManager.getInstance().login(ImConstant.SDK_APPID, user, sig, callBack);
    }

    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }
}
