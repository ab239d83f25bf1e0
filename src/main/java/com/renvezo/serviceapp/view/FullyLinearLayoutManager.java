package com.renvezo.serviceapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical linear layout manager that measures every row, so a list inside a scroll view takes
 * the full height of its content instead of scrolling by itself.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        measureAllRows(this, 1, recycler, state, widthSpec, heightSpec);
    }

    /**
     * Measures all items in rows of spanCount cells: each row is as high as its highest cell
     * (decorations and margins included) and the rows are summed, within what the height spec
     * allows.
     */
    static void measureAllRows(LinearLayoutManager manager, int spanCount, RecyclerView.Recycler recycler,
                               RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int cellWidth = (width - manager.getPaddingLeft() - manager.getPaddingRight()) / spanCount;
        int cellWidthSpec = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED
                ? widthSpec : View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
        int height = manager.getPaddingTop() + manager.getPaddingBottom();
        int rowHeight = 0;
        Rect insets = new Rect();
        // a fixed-size list measures before a changed adapter is laid out: the state may still count the old rows
        int count = Math.min(state.getItemCount(), manager.getItemCount());
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            manager.calculateItemDecorationsForChild(child, insets);
            child.measure(
                    ViewGroup.getChildMeasureSpec(cellWidthSpec, insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin);
            recycler.recycleView(child);
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        manager.setMeasuredDimension(width, View.resolveSize(height, heightSpec));
    }
}
