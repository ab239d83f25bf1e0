/*
 * Applies the same floating-view logic as SuspensionNestedScrollView on top of XScrollView.
 * Scrolling past the top view's height shows the floating view and notifies the listener. Vertical
 * drags beyond the touch slop are intercepted, and a tab code from setAutoScrollTop picks the
 * callback for the next scroll change only. The listener stored and called is
 * SuspensionNestedScrollView.FlowViewListener, so one listener object fits both views.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.andview.refreshview.XScrollView;

public class SuspensionNestedXScrollView extends XScrollView
{
    /**
     * 滑动临界距离
     */
    private int                 mTouchSlop;
    View                        mTopView;
    View                        mFlowView;
    SuspensionNestedScrollView.FlowViewListener mFlowViewListener;
    /**
     * Set by setAutoScrollTop and reset to 0 by onScrollChanged; 1 to 3 select onCompanyListener,
     * onPrincipalListener and onPigListener, and anything else selects onFlowViewListener.
     */
    int isTabLi;
    public final int Company = 1;
    public final int Principa = 2;
    public final int Pig = 3;

    public interface FlowViewListener
    {
        void onCompanyListener();

        void onFlowViewListener();

        void onPigListener();

        void onPrincipalListener();
    }

    public SuspensionNestedXScrollView(Context context)
    {
        super(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The scaled slop is the distance a vertical move must exceed before this view takes the
        // gesture.
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public SuspensionNestedXScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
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
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical distance from the down point is compared; horizontal moves go to
                // super.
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
        // The floating view shows once the scroll y reaches the top view's full height.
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
            // Hiding always reports through onFlowViewListener, whatever tab code is pending.
            mFlowView.setVisibility(View.GONE);
            if (mFlowViewListener != null)
                mFlowViewListener.onFlowViewListener();
        }
        // Reset here so a stored code is used by only one scroll change.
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
        if (mTopView == null || mFlowView == null)
            return;
        isTabLi = isTab;
        // The scroll triggers onScrollChanged, which reads the code stored just above.
        scrollTo(0, positionY);
    }

    public void setmFlowViewListener(SuspensionNestedScrollView.FlowViewListener mFlowViewListener)
    {
        this.mFlowViewListener = mFlowViewListener;
    }
}
