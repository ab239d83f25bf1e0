/*
 * A NestedScrollView that shows or hides a floating view depending on whether the scroll position
 * has passed the top view's height, reporting each change to a FlowViewListener.
 * listenerFlowViewScrollState must supply both views first; until then onScrollChanged and
 * setAutoScrollTop do nothing. setAutoScrollTop stores a tab code and scrolls. The next
 * onScrollChanged uses that code to pick the listener method, then clears it. Vertical drags
 * beyond the touch slop are taken from children in onInterceptTouchEvent.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SuspensionNestedScrollView extends NestedScrollView
{
    /**
     * 滑动临界距离
     */
    private int                 mTouchSlop;
    View                        mTopView;
    View                        mFlowView;
    FlowViewListener            mFlowViewListener;
    /**
     * Tab code for the next scroll change: 1, 2 and 3 match Company, Principa and Pig, and any
     * other value, including the cleared 0, selects onFlowViewListener.
     */
    int isTabLi;
    public final int Company = 1;
    public final int Principa = 2;
    public final int Pig = 3;

    public interface FlowViewListener
    {
        void onFlowViewListener();//监听悬浮View的显示隐藏状态

        void onCompanyListener();//点击股份公司

        void onPrincipalListener();//屯养公猪

        void onPigListener();//屯养母猪
    }

    public SuspensionNestedScrollView(Context context)
    {
        super(context);
        // The scaled slop is the distance a vertical move must exceed before the gesture is
        // intercepted.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public SuspensionNestedScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public SuspensionNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    private int downX;
    private int downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        int action = ev.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are recorded so the later move check compares in the same
                // space.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical travel counts: with a 16 px slop a 20 px vertical move is
                // intercepted, while a purely horizontal move falls through to super.
                if (Math.abs(moveY - downY) > mTouchSlop)
                    return true;

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mTopView == null || mFlowView == null)
            return;
        // t is the new scroll y; the floating view appears once the top view has scrolled fully
        // out, for example t 300 with a 300 px top view.
        if (t >= mTopView.getHeight())
        {
            mFlowView.setVisibility(View.VISIBLE);
            if (mFlowViewListener != null)
            {
                if (isTabLi==Company){
                    mFlowViewListener.onCompanyListener();
                }else if (isTabLi==Principa){
                    mFlowViewListener.onPrincipalListener();
                }else if (isTabLi==Pig){
                    mFlowViewListener.onPigListener();
                }else{
                    mFlowViewListener.onFlowViewListener();
                }
            }
        } else
        {
            mFlowView.setVisibility(View.GONE);
            if (mFlowViewListener != null)
                mFlowViewListener.onFlowViewListener();
        }
        // Cleared after every scroll change, so a code from setAutoScrollTop affects only the
        // first callback after it.
        isTabLi = 0;
    }

    /**
     * 监听顶部View和浮动View的显示位置
     */
    public void listenerFlowViewScrollState(View topView, View flowView)
    {
        mTopView = topView;
        mFlowView = flowView;
    }

    /**
     * 自动滚动到指定模块
     */
    public void setAutoScrollTop(int isTab,int positionY)
    {
        // Without both views set, the code is not stored and no scroll happens.
        if (mTopView == null || mFlowView == null)
            return;
        isTabLi = isTab;
        scrollTo(0, positionY);
    }

    public void setmFlowViewListener(FlowViewListener mFlowViewListener)
    {
        this.mFlowViewListener = mFlowViewListener;
    }
}
