/*
 * Builds four kinds of Android dialogs and passes the user's choices back through the app-wide
 * RxBus instead of callbacks. Each factory inflates a layout, creates a Dialog with a style,
 * stretches its window to the display width, keeps the keyboard hidden and sets cancel rules. It
 * then wires clicks that post tagged events. Every factory casts its Context to Activity to read
 * the display, so it must be called with an Activity. Callers show the returned dialog themselves,
 * and subscribers to the tags act on the events.
 */
package com.renvezo.serviceapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.hwangjr.rxbus.RxBus;

public class DialogUtils {

    /**
     * Builds a full-width centred loading dialog; the message line is hidden when msg is null or
     * empty, so the one-argument overload yields a dialog with no text.
     */
    public static Dialog LoadingDialog(Context context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dlgLayout = (LinearLayout) inflater.inflate(R.layout.dlg_loading, null);
        TextView tv = (TextView) dlgLayout.findViewById(R.id.loading_tv);
        if (TextUtils.isEmpty(msg)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(msg);
        }
        Dialog dialog = new Dialog(context, R.style.dialog_BOT_style_no);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The cast throws ClassCastException for a Context that is not an Activity, such as the
        // application context; the Activity's display width becomes the dialog width.
        Activity act = (Activity) context;
        Display display = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();

        // The edited attributes are written back and reported to the dialog so that the full-width
        // setting takes effect.
        dialog.getWindow().setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        // Keeps the keyboard hidden when the dialog opens and lets the window resize if the
        // keyboard appears.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Touching outside does not close it, but the back key can still cancel it because
        // cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(dlgLayout);
        return dialog;
    }

    /**
     * Convenience overload; passing null takes the hidden-text branch above.
     */
    public static Dialog LoadingDialog(Context context) {
        return LoadingDialog(context, null);
    }

    /**
     * Builds a bottom sheet of share targets that slides in with dialog_anim_style and closes on
     * an outside touch or the back key; each of the five target rows posts its own tag with a new
     * CommonEvent and then dismisses.
     */
    public static Dialog createShareDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dlgLayout = (LinearLayout) inflater.inflate(R.layout.dlg_setting_share, null);

        // Declared final so the click listeners below can dismiss it.
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_style);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor padding, together with the full display width, lets the content reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_anim_style);
        Activity act = (Activity) context;
        Display display = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();

        dialog.getWindow().setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dlgLayout);
        LinearLayout container_sina_weibo = (LinearLayout) dlgLayout.findViewById(R.id.setting_share_to_sina_weibo);
        LinearLayout container_qq = (LinearLayout) dlgLayout.findViewById(R.id.setting_share_to_qq);
        LinearLayout container_qq_zone = (LinearLayout) dlgLayout.findViewById(R.id.setting_share_to_qq_zone);
        LinearLayout container_weixin = (LinearLayout) dlgLayout.findViewById(R.id.setting_share_to_weixin);
        LinearLayout container_weixin_zone = (LinearLayout) dlgLayout.findViewById(R.id.setting_share_to_weixin_friend);
        TextView tv_cancel = (TextView) dlgLayout.findViewById(R.id.setting_share_cancel_tv);
        // The event carries no data, so the tag alone tells subscribers which target was picked.
        container_sina_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("onClickShareSinaWeibo", new CommonEvent());
                dialog.dismiss();
            }
        });
        container_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("onClickShareQQ", new CommonEvent());
                dialog.dismiss();
            }
        });
        container_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("onClickShareQQZone", new CommonEvent());
                dialog.dismiss();
            }
        });
        container_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("onClickShareWeiXin", new CommonEvent());
                dialog.dismiss();
            }
        });
        container_weixin_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("onClickShareWXFriend", new CommonEvent());
                dialog.dismiss();
            }
        });
        // Cancel only dismisses and posts nothing, so subscribers cannot tell it apart from an
        // outside touch.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Builds the bottom reward sheet; coinsNum is only shown as text, and this method compares no
     * chosen amount with it.
     */
    public static Dialog createRewardDialog(Context context, int coinsNum) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dlgLayout = (LinearLayout) inflater.inflate(R.layout.dlg_chat_reward, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_style);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_anim_style);
        Activity act = (Activity) context;
        Display display = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();

        dialog.getWindow().setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dlgLayout);

        LinearLayout five_coins_ll = (LinearLayout) dlgLayout.findViewById(R.id.chat_reward_five_coins_ll);
        LinearLayout ten_coins_ll = (LinearLayout) dlgLayout.findViewById(R.id.chat_reward_ten_coins_ll);
        LinearLayout fifteen_coins_ll = (LinearLayout) dlgLayout.findViewById(R.id.chat_reward_fifteen_coins_ll);
        LinearLayout twenty_coins_ll = (LinearLayout) dlgLayout.findViewById(R.id.chat_reward_twenty_coins_ll);
        TextView mine_coins_num_tv = (TextView) dlgLayout.findViewById(R.id.chat_reward_coins_num_tv);
        TextView tv_sure = (TextView) dlgLayout.findViewById(R.id.chat_reward_sure_tv);
        // Concatenating with an empty string turns the int into text, so 35 becomes "35"; passing
        // the bare int to setText would make Android read it as a string resource id.
        mine_coins_num_tv.setText(coinsNum+"");
        // Each amount row posts its amount as a String under one shared tag and leaves the dialog
        // open, so the user can change the choice before confirming.
        five_coins_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调显示打赏数目
                RxBus.get().post("onClickReward", "5");
            }
        });
        ten_coins_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调显示打赏数目
                RxBus.get().post("onClickReward", "10");
            }
        });
        fifteen_coins_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调显示打赏数目
                RxBus.get().post("onClickReward", "15");
            }
        });
        twenty_coins_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调显示打赏数目
                RxBus.get().post("onClickReward", "20");
            }
        });
        // Only the confirm button closes this dialog, and its event carries no amount, so the
        // amount is known only from the last onClickReward post.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("onClickRewardSure", new CommonEvent());
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     *  抽奖弹窗
     */
    public static Dialog createRedPacketDialog(Context context, int coinsNum, boolean isCanClick, int from) {
        // Builds the centred lottery dialog showing coinsNum and a running animation; isCanClick
        // and from are captured when the dialog is built, so a change in either needs a new
        // dialog.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dlgLayout = (LinearLayout) inflater.inflate(R.layout.dlg_red_packet, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_style);
        Window window = dialog.getWindow();
        // Uses the bottom style but overrides its gravity to centre the window.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_anim_style);
        Activity act = (Activity) context;
        Display display = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();

        dialog.getWindow().setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dlgLayout);
        ImageView red_iv = (ImageView) dlgLayout.findViewById(R.id.dlg_red_packet_red_iv);
        TextView num_tv = (TextView) dlgLayout.findViewById(R.id.dlg_red_packet_num_tv);
        num_tv.setText(coinsNum+"");
        // The image background must be an AnimationDrawable, or the cast throws; the animation
        // starts at once, before the caller shows the dialog.
        AnimationDrawable anim=(AnimationDrawable)red_iv.getBackground();
        anim.start();
        //点击抽奖
        red_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isCanClick is false a tap does nothing; this listener never dismisses the
                // dialog, so it stays open until closed some other way.
                if (isCanClick) {
                    // A from of 0 picks the home tag; any other value, for example 1 or -1, picks
                    // the pig-coin tag.
                    if (from == 0) {
                        RxBus.get().post("onClickLotteryWithHome", new CommonEvent());
                    } else {
                        RxBus.get().post("onClickLotteryWithPigCoin", new CommonEvent());
                    }

                }
            }
        });
        return dialog;
    }
}
