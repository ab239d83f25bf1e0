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
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {
    private final PullTracker mPull = new PullTracker(this) {
        @Override
        protected boolean canPull(int dx, int dy) {
            return !(mMoveForHorizontal && Math.abs(dx) > Math.abs(dy)) && (dy > 0 ? mPullRefreshEnable : mPullLoadEnable);
        }

        @Override
        protected boolean autoLoad() {
            return mAutoLoadMore;
        }

        @Override
        protected void onRefresh() {
            if (mListener != null) mListener.onRefresh();
        }

        @Override
        protected void onLoadMore() {
            if (mListener != null) mListener.onLoadMore(false);
        }

        @Override
        protected void onHeaderMove(double percent, int offset) {
            if (mListener != null) mListener.onHeaderMove(percent, offset);
        }

        @Override
        protected void onRelease(int offset) {
            if (mListener != null) mListener.onRelease(offset);
        }
    };
    private XRefreshViewListener mListener;
    private boolean mMoveForHorizontal;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoLoadMore;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        RecyclerView.Adapter adapter = mPull.mContent instanceof RecyclerView ? ((RecyclerView) mPull.mContent).getAdapter() : null;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public boolean isPullLoadEnable() {
        return mPullLoadEnable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setCustomHeaderView(View header) {
        if (mPull.mHeader != null) removeView(mPull.mHeader);
        mPull.mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCustomFooterView(View footer) {
        if (mPull.mFooter != null) removeView(mPull.mFooter);
        mPull.mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ends the refresh; the success flag changes nothing here.
     */
    public void stopRefresh(boolean success) {
        mPull.stop(PullTracker.REFRESHING);
    }

    /**
     * Ends the load-more; the flag changes nothing here (pull-load stays as set).
     */
    public void stopLoadMore(boolean hideFooter) {
        mPull.stop(PullTracker.LOADING);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        for (int i = 0; mPull.mContent == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mPull.mHeader && child != mPull.mFooter) mPull.mContent = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        mPull.measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mPull.layout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPull.track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mPull.track(ev);
        return true;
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
