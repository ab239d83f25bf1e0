package com.renvezo.serviceapp.im;

import com.renvezo.serviceapp.common.Constants;

public class ImConstant {

    // Tencent IM account type
    public static final int ACCOUNT_TYPE = 0;

    // Tencent IM SDK app id (test : release)
    public static final int SDK_APPID =
            Constants.isTest ? 0 : 0;
}
