/*
 * Stand-in for XRefreshView's XScrollView (com.andview.refreshview): a ScrollView that can be the
 * content of an XRefreshView, which reads its scroll position through canScrollVertically.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
