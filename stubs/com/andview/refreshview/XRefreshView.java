/*
 * Stand-in for XRefreshView (com.andview.refreshview), written from the app's calls: a layout that
 * shows its one content view full size, with the custom header above it and the custom footer
 * (if any) below it. Pulling down at the top of the content and releasing past the header's
 * height calls onRefresh; pulling up at its end calls onLoadMore when pull-load is enabled (with
 * auto load-more, as soon as the pull starts). stopRefresh/stopLoadMore put it back. When the
 * content is a RecyclerView with a BaseRecyclerAdapter, the adapter's load-more row is shown only
 * while pull-load is enabled.
 */
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int mTouchSlop;
    private View mContent;
    private View mHeader;
    private View mFooter;
    private XRefreshViewListener mListener;
    private boolean mMoveForHorizontal;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoLoadMore;
    private int mState = IDLE;
    /** Content offset: > 0 shows the header, < 0 the footer. */
    private int mOffset;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    /**
     * When true, a mostly horizontal drag is left to the content (e.g. a horizontal pager).
     */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        RecyclerView.Adapter adapter = mContent instanceof RecyclerView ? ((RecyclerView) mContent).getAdapter() : null;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public boolean isPullLoadEnable() {
        return mPullLoadEnable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setCustomHeaderView(View header) {
        if (mHeader != null) removeView(mHeader);
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCustomFooterView(View footer) {
        if (mFooter != null) removeView(mFooter);
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ends the refresh; the success flag changes nothing here.
     */
    public void stopRefresh(boolean success) {
        stop(REFRESHING);
    }

    /**
     * Ends the load-more; the flag changes nothing here (pull-load stays as set).
     */
    public void stopLoadMore(boolean hideFooter) {
        stop(LOADING);
    }

    private void stop(int state) {
        if (mState == state) {
            mState = IDLE;
            setOffset(0);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        setOffset(height(mHeader));
        if (mListener != null) mListener.onRefresh();
    }

    private void startLoadMore() {
        mState = LOADING;
        setOffset(-height(mFooter));
        if (mListener != null) mListener.onLoadMore(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        for (int i = 0; mContent == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) mContent = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                child.measure(w, MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
            } else {
                child.measure(w, getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int right = left + child.getMeasuredWidth();
            if (child == mHeader) child.layout(left, top - child.getMeasuredHeight(), right, top);
            else if (child == mFooter) child.layout(left, bottom, right, bottom + child.getMeasuredHeight());
            else child.layout(left, top, right, top + child.getMeasuredHeight());
        }
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
        }
    }

    private static int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    private boolean canScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /**
     * Follows a vertical drag; returns true while the view itself is being pulled.
     */
    private boolean track(MotionEvent ev) {
        int dx = (int) (ev.getX() - mDownX);
        int dy = (int) (ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == IDLE && Math.abs(dy) > mTouchSlop
                        && !(mMoveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
                    if (dy > 0 && mPullRefreshEnable && !canScroll(-1)) {
                        mDragging = mPullDown = true;
                    } else if (dy < 0 && mPullLoadEnable && !canScroll(1)) {
                        mPullDown = false;
                        if (mAutoLoadMore) startLoadMore();
                        else mDragging = true;
                    }
                }
                if (mDragging) {
                    setOffset(mPullDown ? Math.max(dy / 2, 0) : Math.min(dy / 2, 0));
                    if (mPullDown && mListener != null) {
                        mListener.onHeaderMove(mOffset / (double) threshold(mHeader), mOffset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    setOffset(mPullDown ? Math.max(dy / 2, 0) : Math.min(dy / 2, 0));
                    if (mListener != null) mListener.onRelease(mOffset);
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
        return Math.max(height(v), (int) (40 * getResources().getDisplayMetrics().density));
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        /** direction: the pull distance at release, > 0 down, < 0 up. */
        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
