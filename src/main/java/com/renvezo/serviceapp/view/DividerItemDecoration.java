/*
 * Works out, for each adapter position, how much space to reserve right of and below an item, then
 * paints that gap in the divider's color. getItemOffsets and onDraw both go through offsets, so
 * the painted rects follow the same rules as the reserved space. The lookup is asked for a divider
 * per position: its size sets the gap and its color sets the paint.
 */
package com.renvezo.serviceapp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws list dividers asked from a DividerLookup: a horizontal line under each row, and in grids
 * or horizontal lists a vertical line right of each item. In linear lists the last item gets none.
 * Without a lookup every line is 1 px of light grey.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Not final so setDividerLookup can swap it. When it is null, offsets returns an empty rect,
     * and nothing is reserved or drawn.
     */
    private DividerLookup mDividerLookup;
    /**
     * One Paint is reused for every rect, and its color is set again before each draw.
     */
    private final Paint mPaint = new Paint();

    public DividerItemDecoration() {
        this(new CustomDividerLookup(0xFFE5E5E5, 1));
    }

    public DividerItemDecoration(DividerLookup dividerLookup) {
        mDividerLookup = dividerLookup;
    }

    public void setDividerLookup(DividerLookup dividerLookup) {
        mDividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offsets(parent, parent.getChildAdapterPosition(view)));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Rect offsets = offsets(parent, position);
            if (offsets.bottom > 0) {
                mPaint.setColor(mDividerLookup.getHorizontalDivider(position).getColor());
                // The horizontal line spans the item width plus the right gap, so in a grid it
                // also fills the corner where the two gaps meet.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, mPaint);
            }
            if (offsets.right > 0) {
                mPaint.setColor(mDividerLookup.getVerticalDivider(position).getColor());
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), mPaint);
            }
        }
    }

    private Rect offsets(RecyclerView parent, int position) {
        Rect rect = new Rect();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A view being removed or not yet bound has NO_POSITION and gets no space.
        if (position == RecyclerView.NO_POSITION || mDividerLookup == null) {
            return rect;
        }
        boolean grid = manager instanceof GridLayoutManager;
        // With 5 items, only position 4 is last, and in a linear list it gets no trailing divider.
        boolean last = position == parent.getAdapter().getItemCount() - 1;
        // GridLayoutManager is also a LinearLayoutManager, but a grid takes both gaps through the
        // grid flag whatever this gives.
        boolean horizontalList = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        // Example: in a vertical list of 3 items, positions 0 and 1 get only a bottom gap and
        // position 2 gets none. In a grid every cell gets both gaps, the last row and column
        // included.
        if (grid || (horizontalList && !last)) {
            rect.right = size(mDividerLookup.getVerticalDivider(position));
        }
        if (grid || (!horizontalList && !last)) {
            rect.bottom = size(mDividerLookup.getHorizontalDivider(position));
        }
        return rect;
    }

    private static int size(Divider divider) {
        // A null divider from the lookup becomes a zero gap, and onDraw then skips that side.
        return divider == null ? 0 : divider.getSize();
    }

    /**
     * Gives the divider drawn under (horizontal) or beside (vertical) the item at a position; null
     * means none.
     */
    public interface DividerLookup {
        Divider getVerticalDivider(int position);

        Divider getHorizontalDivider(int position);
    }

    /**
     * The same color and size for every divider.
     */
    public static class CustomDividerLookup implements DividerLookup {
        private final Divider mDivider;

        public CustomDividerLookup(int color, int size) {
            // One Divider is built here and returned for every position in both directions.
            mDivider = new Divider.Builder().color(color).size(size).build();
        }

        @Override
        public Divider getVerticalDivider(int position) {
            return mDivider;
        }

        @Override
        public Divider getHorizontalDivider(int position) {
            return mDivider;
        }
    }
}
