package com.renvezo.serviceapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class TODODeathDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value means the bindings were already
     * released, and a second unbind() then throws.
     */
    private TODODeathDetailsActivity target;

    /**
     * The clickable views are kept only so that unbind() can take their listeners off again.
     */
    private View baseReturnsView;

    private View baseBackLayoutView;

    private View btnSaveView;

    @UiThread
    public TODODeathDetailsActivity_ViewBinding(TODODeathDetailsActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target,target.getWindow().getDecorView());
    }
    
    @UiThread
    public TODODeathDetailsActivity_ViewBinding(final TODODeathDetailsActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mBaseTitleTv= Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'mBaseTitleTv'", TextView.class);
        target.mBaseBackTv= Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'mBaseBackTv'", TextView.class);
        
        View view;
        // base_returns_tv is both a field and a click target, so it is looked up once as a plain
        // View, then cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.base_returns_tv, "field 'mBaseReturnsTv' and method 'onBackClick'");
        target.mBaseReturnsTv= Utils.castView(view, R.id.base_returns_tv, "field 'mBaseReturnsTv'", TextView.class);
        baseReturnsView = view;
        // The debouncing listener drops repeat taps that land in quick succession, so a double tap
        // calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        target.mBaseLayout= Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'mBaseLayout'", RelativeLayout.class);
        target.mTvPiggery= Utils.findRequiredViewAsType(source, R.id.tv_piggery, "field 'mTvPiggery'", TextView.class);
        target.mTvUsageAmount= Utils.findRequiredViewAsType(source, R.id.tv_usage_amount, "field 'mTvUsageAmount'", TextView.class);
        target.mTvNumber= Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvTotalWeight= Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'mTvTotalWeight'", TextView.class);
        target.mTvAverageWeight= Utils.findRequiredViewAsType(source, R.id.tv_average_weight, "field 'mTvAverageWeight'", TextView.class);
        target.mTvTime= Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvRemark= Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mPhotoRv= Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", RecyclerView.class);
        target.mTvDeathReason= Utils.findRequiredViewAsType(source, R.id.tv_deathcause, "field 'mTvDeathReason'", TextView.class);
        target.mTvDealMethod= Utils.findRequiredViewAsType(source, R.id.tv_dealmethod, "field 'mTvDealMethod'", TextView.class);
        
        // base_back_layout is only a click target and gets no activity field; it calls the same
        // onBackClick as base_returns_tv.
        view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onBackClick'");
        baseBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the fields below can still be
        // cleared after this.target is null.
        TODODeathDetailsActivity target=this.target;
        if(target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        
        target.mBaseTitleTv = null;
        target.mBaseBackTv = null;
        target.mBaseReturnsTv = null;
        target.mBaseLayout = null;
        target.mTvPiggery = null;
        target.mTvUsageAmount = null;
        target.mTvNumber = null;
        target.mTvTotalWeight = null;
        target.mTvAverageWeight = null;
        target.mTvTime = null;
        target.mTvRemark = null;
        target.mPhotoRv = null;
        target.mTvDeathReason = null;
        target.mTvDealMethod = null;

        // Clearing each listener drops the anonymous listener's hold on the activity, whose
        // reference it captured in the constructor.
        baseReturnsView.setOnClickListener(null);
        baseReturnsView = null;

        baseBackLayoutView.setOnClickListener(null);
        baseBackLayoutView = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
