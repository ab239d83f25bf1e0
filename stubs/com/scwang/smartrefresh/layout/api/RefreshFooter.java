/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter interface (com.scwang.smartrefresh.layout):
 * what the layout shows below its content while it is pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
