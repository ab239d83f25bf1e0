package com.renvezo.serviceapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvezo.serviceapp.R;

/**
 * XRefreshView's pull-down header: a spinner with "正在刷新...", shown above the list while it is
 * pulled down or refreshing.
 */
public class HeaderView extends FrameLayout {

    public HeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_refresh_tip, this);
        ((TextView) findViewById(R.id.refresh_tip_tv)).setText("正在刷新...");
    }
}
