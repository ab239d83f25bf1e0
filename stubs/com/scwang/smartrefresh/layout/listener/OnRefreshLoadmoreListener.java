/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener (com.scwang.smartrefresh.layout).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    /** The user pulled down at the top, or autoRefresh() ran. */
    void onRefresh(RefreshLayout refreshlayout);

    /** The user pulled up at the end while load-more is enabled. */
    void onLoadmore(RefreshLayout refreshlayout);
}
