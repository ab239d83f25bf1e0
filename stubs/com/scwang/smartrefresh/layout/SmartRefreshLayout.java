/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from the app's
 * calls: a layout that shows its one content view full size, with the header made by the default
 * creator above it and the footer below it. Pulling down at the top of the content and releasing
 * past the header's height refreshes; pulling up at its end loads more (when enabled; with
 * auto load-more on, as soon as the pull starts). finishRefresh/finishLoadmore put it back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.PullTracker;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PullTracker mPull = new PullTracker(this) {
        @Override
        protected boolean canPull(int dx, int dy) {
            return dy > 0 || mEnableLoadmore;
        }

        @Override
        protected boolean autoLoad() {
            return mEnableAutoLoadmore;
        }

        @Override
        protected void onRefresh() {
            if (mListener != null) mListener.onRefresh(SmartRefreshLayout.this);
        }

        @Override
        protected void onLoadMore() {
            if (mListener != null) mListener.onLoadmore(SmartRefreshLayout.this);
        }
    };
    private int[] mPrimaryColors;
    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        applyColors();
        return this;
    }

    /**
     * Starts a refresh on the next turn of the main loop, as if the user had pulled; false when a
     * refresh or load is already running.
     */
    public boolean autoRefresh() {
        if (mPull.mState != PullTracker.IDLE) return false;
        mHandler.post(() -> {
            if (mPull.mState == PullTracker.IDLE) mPull.startRefresh();
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finish(PullTracker.REFRESHING, 0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finish(PullTracker.REFRESHING, delayed);
    }

    public RefreshLayout finishLoadmore() {
        return finish(PullTracker.LOADING, 0);
    }

    private RefreshLayout finish(int state, int delayed) {
        Runnable r = () -> mPull.stop(state);
        if (delayed > 0) mHandler.postDelayed(r, delayed);
        else r.run();
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
    }

    /**
     * The content is the child that is neither header nor footer; a missing header or footer is
     * made by the default creators.
     */
    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mPull.mHeader || child == mPull.mFooter) continue;
            if (child instanceof RefreshHeader) mPull.mHeader = child;
            else if (child instanceof RefreshFooter) mPull.mFooter = child;
            else if (mPull.mContent == null) mPull.mContent = child;
        }
        if (mPull.mHeader == null && sHeaderCreater != null) {
            mPull.mHeader = sHeaderCreater.createRefreshHeader(getContext(), this).getView();
            addView(mPull.mHeader);
        }
        if (mPull.mFooter == null && sFooterCreater != null) {
            mPull.mFooter = sFooterCreater.createRefreshFooter(getContext(), this).getView();
            addView(mPull.mFooter);
        }
        applyColors();
    }

    private void applyColors() {
        if (mPrimaryColors == null || mPrimaryColors.length == 0) return;
        if (mPull.mHeader != null) mPull.mHeader.setBackgroundColor(mPrimaryColors[0]);
        if (mPull.mFooter != null) mPull.mFooter.setBackgroundColor(mPrimaryColors[0]);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
}
