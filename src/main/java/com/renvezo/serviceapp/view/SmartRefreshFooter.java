package com.renvezo.serviceapp.view;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The default SmartRefreshLayout footer that App installs; it looks like the XRefreshView one.
 */
public class SmartRefreshFooter extends FooterView implements RefreshFooter {

    public SmartRefreshFooter(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
