/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader interface (com.scwang.smartrefresh.layout):
 * what the layout shows above its content while it is pulled down or refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
