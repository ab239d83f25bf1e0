package com.renvezo.serviceapp.view;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The default SmartRefreshLayout header that App installs; it looks like the XRefreshView one.
 */
public class SmartRefreshHeader extends HeaderView implements RefreshHeader {

    public SmartRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
