/*
 * Stand-in for SmartRefreshLayout 1.0.x's DefaultRefreshFooterCreater (com.scwang.smartrefresh.layout):
 * makes the footer of every layout that has none in its XML.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
