/*
 * Hides the soft keyboard for an Activity, and stops an EditText from opening it on focus.
 */
package com.renvezo.serviceapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /**
     * 收起当前页面的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token the input
            // method manager needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获得焦点时不弹出软键盘（改用自定义的数字键盘输入），光标照常显示
     */
    public static void hideEditSoftInputOnFocus(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Public from API 21; older versions try it through reflection, and any failure is
            // ignored, leaving the normal keyboard behaviour.
            editText.setShowSoftInputOnFocus(false);
        } else {
            try {
                EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class).invoke(editText, false);
            } catch (Exception ignored) {
            }
        }
    }
}
