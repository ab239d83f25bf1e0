package com.renvezo.serviceapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvezo.serviceapp.R;

/**
 * XRefreshView's load-more footer: a spinner with "正在加载...", shown under the list (or as the
 * adapter's last row) while more is loaded.
 */
public class FooterView extends FrameLayout {

    public FooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_refresh_tip, this);
        ((TextView) findViewById(R.id.refresh_tip_tv)).setText("正在加载...");
    }
}
