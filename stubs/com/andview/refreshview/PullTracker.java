/*
 * Stand-in part shared by the two pull-to-refresh stand-ins (XRefreshView here and
 * com.scwang.smartrefresh.layout.SmartRefreshLayout): it measures and lays out the layout's
 * content full size with the header above it and the footer below it, moved by the pull offset,
 * and follows a vertical drag at the content's top or end. Pulling down and releasing past the
 * header's height refreshes; pulling up past the footer's loads more (with auto load, as soon as
 * the pull starts). The layout says which pulls it takes and what a refresh or load-more does.
 */
package com.andview.refreshview;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public abstract class PullTracker {
    public static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final ViewGroup mLayout;
    private final int mTouchSlop;
    public View mContent;
    public View mHeader;
    public View mFooter;
    public int mState = IDLE;
    /** Content offset: > 0 shows the header, < 0 the footer. */
    private int mOffset;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public PullTracker(ViewGroup layout) {
        mLayout = layout;
        mTouchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    }

    /** Whether a drag of dx, dy (past the slop) may pull: the header when dy > 0, else the footer. */
    protected abstract boolean canPull(int dx, int dy);

    /** Whether pulling the footer loads more at once, without waiting for the release. */
    protected abstract boolean autoLoad();

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    /** The header is pulled to offset, percent of the pull that refreshes. */
    protected void onHeaderMove(double percent, int offset) {
    }

    /** A pull is let go at offset. */
    protected void onRelease(int offset) {
    }

    public void startRefresh() {
        mState = REFRESHING;
        setOffset(height(mHeader));
        onRefresh();
    }

    public void startLoadMore() {
        mState = LOADING;
        setOffset(-height(mFooter));
        onLoadMore();
    }

    /** Ends the refresh or load-more if it is the one running. */
    public void stop(int state) {
        if (mState == state) {
            mState = IDLE;
            setOffset(0);
        }
    }

    /** Measures the children once the layout is width x height: the content fills it. */
    public void measure(int width, int height) {
        int w = MeasureSpec.makeMeasureSpec(Math.max(0, width - mLayout.getPaddingLeft() - mLayout.getPaddingRight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            View child = mLayout.getChildAt(i);
            if (child == mContent) {
                child.measure(w, MeasureSpec.makeMeasureSpec(Math.max(0, height - mLayout.getPaddingTop() - mLayout.getPaddingBottom()), MeasureSpec.EXACTLY));
            } else {
                child.measure(w, ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().height));
            }
        }
    }

    public void layout() {
        int left = mLayout.getPaddingLeft();
        int top = mLayout.getPaddingTop() + mOffset;
        int bottom = mLayout.getMeasuredHeight() - mLayout.getPaddingBottom() + mOffset;
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            View child = mLayout.getChildAt(i);
            int right = left + child.getMeasuredWidth();
            if (child == mHeader) child.layout(left, top - child.getMeasuredHeight(), right, top);
            else if (child == mFooter) child.layout(left, bottom, right, bottom + child.getMeasuredHeight());
            else child.layout(left, top, right, top + child.getMeasuredHeight());
        }
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            mLayout.requestLayout();
        }
    }

    private static int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    private boolean canScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    /**
     * Follows a vertical drag; returns true while the layout itself is being pulled.
     */
    public boolean track(MotionEvent ev) {
        int dx = (int) (ev.getX() - mDownX);
        int dy = (int) (ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == IDLE && Math.abs(dy) > mTouchSlop && canPull(dx, dy)) {
                    if (dy > 0 && !canScroll(-1)) {
                        mDragging = mPullDown = true;
                    } else if (dy < 0 && !canScroll(1)) {
                        mPullDown = false;
                        if (autoLoad()) startLoadMore();
                        else mDragging = true;
                    }
                }
                if (mDragging) {
                    setOffset(mPullDown ? Math.max(dy / 2, 0) : Math.min(dy / 2, 0));
                    if (mPullDown) onHeaderMove(mOffset / (double) threshold(mHeader), mOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    setOffset(mPullDown ? Math.max(dy / 2, 0) : Math.min(dy / 2, 0));
                    onRelease(mOffset);
                    if (mPullDown && mOffset >= threshold(mHeader)) startRefresh();
                    else if (!mPullDown && -mOffset >= threshold(mFooter)) startLoadMore();
                    else setOffset(0);
                }
                break;
        }
        return mDragging;
    }

    /** How far the content must be pulled: the header's/footer's height, at least 40dp. */
    private int threshold(View v) {
        return Math.max(height(v), (int) (40 * mLayout.getResources().getDisplayMetrics().density));
    }
}
