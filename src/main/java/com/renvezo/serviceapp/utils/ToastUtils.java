/*
 * Shows a short Toast through the application Context held by ContextUtil, which must be set
 * first.
 */
package com.renvezo.serviceapp.utils;

import android.widget.Toast;

/**
 * 提示工具（不用传 Context，使用 Application 的 Context）
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
