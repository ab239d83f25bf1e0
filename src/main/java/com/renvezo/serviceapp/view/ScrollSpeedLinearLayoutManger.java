package com.renvezo.serviceapp.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A linear layout manager whose smooth scrolls run at a set speed (ms per pixel) instead of the
 * default of 25 ms per inch.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private float mMillisPerPixel = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return mMillisPerPixel;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
