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
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private View mContent;
    private View mHeader;
    private View mFooter;
    private int[] mPrimaryColors;
    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private int mState = IDLE;
    /** Content offset: > 0 shows the header, < 0 the footer. */
    private int mOffset;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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
        if (mState != IDLE) return false;
        mHandler.post(() -> {
            if (mState == IDLE) startRefresh();
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finish(REFRESHING, 0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finish(REFRESHING, delayed);
    }

    public RefreshLayout finishLoadmore() {
        return finish(LOADING, 0);
    }

    private RefreshLayout finish(int state, int delayed) {
        Runnable r = () -> {
            if (mState == state) {
                mState = IDLE;
                setOffset(0);
            }
        };
        if (delayed > 0) mHandler.postDelayed(r, delayed);
        else r.run();
        return this;
    }

    private void startRefresh() {
        mState = REFRESHING;
        setOffset(height(mHeader));
        if (mListener != null) mListener.onRefresh(this);
    }

    private void startLoadmore() {
        mState = LOADING;
        setOffset(-height(mFooter));
        if (mListener != null) mListener.onLoadmore(this);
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
            if (child == mHeader || child == mFooter) continue;
            if (child instanceof RefreshHeader) mHeader = child;
            else if (child instanceof RefreshFooter) mFooter = child;
            else if (mContent == null) mContent = child;
        }
        if (mHeader == null && sHeaderCreater != null) {
            mHeader = sHeaderCreater.createRefreshHeader(getContext(), this).getView();
            addView(mHeader);
        }
        if (mFooter == null && sFooterCreater != null) {
            mFooter = sFooterCreater.createRefreshFooter(getContext(), this).getView();
            addView(mFooter);
        }
        applyColors();
    }

    private void applyColors() {
        if (mPrimaryColors == null || mPrimaryColors.length == 0) return;
        if (mHeader != null) mHeader.setBackgroundColor(mPrimaryColors[0]);
        if (mFooter != null) mFooter.setBackgroundColor(mPrimaryColors[0]);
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

    private int height(View v) {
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
     * Follows a vertical drag; returns true while the layout itself is being pulled.
     */
    private boolean track(MotionEvent ev) {
        int dy = (int) (ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == IDLE && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && !canScroll(-1)) {
                        mDragging = mPullDown = true;
                    } else if (dy < 0 && mEnableLoadmore && !canScroll(1)) {
                        mPullDown = false;
                        if (mEnableAutoLoadmore) startLoadmore();
                        else mDragging = true;
                    }
                }
                if (mDragging) setOffset(mPullDown ? Math.max(dy / 2, 0) : Math.min(dy / 2, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mPullDown && dy / 2 >= threshold(mHeader)) startRefresh();
                    else if (!mPullDown && -dy / 2 >= threshold(mFooter)) startLoadmore();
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
}
