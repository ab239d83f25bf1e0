/*
 * Looks up a theme attribute and returns the resource id it points to.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 主题属性解析
 */
public class TypedValueUtils {

    /**
     * 当前主题中属性 attr 指向的资源 id（如 tool_bar_color 指向的颜色），未定义时为 0
     */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // true follows attribute references to the final value; resourceId stays 0 when that value
        // isn't a resource.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }
}
