/*
 * Shows Toasts from a given Context: a plain short message, or a centred box with an icon above
 * the text, built in code.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示工具（需要 Context 的写法）
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间的图标加文字提示，如聊天中"被赏 N 猪币"
     */
    public static void showCustomToast(Context context, String msg, int iconRes) {
        int padding = SizeUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // ARGB: alpha 0xCC (about 80% opaque) over black.
        bg.setColor(0xCC000000);
        // Corners of 8dp; the panel's padding is 16dp on every side.
        bg.setCornerRadius(SizeUtils.dp2px(context, 8));
        layout.setBackgroundDrawable(bg);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        // Only a top gap, half the padding (8dp), separates the text from the icon.
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);

        // A Toast created with new and given setView shows the custom layout instead of the
        // standard one; CENTER gravity with no offsets places it mid-screen.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
