/*
 * Wires SaleInfoActivity to its layout. The constructor finds four required views by id and stores
 * them into the activity's fields. It gives the three selection rows and the save button
 * debouncing listeners that all forward to the single onClick, which switches on the view id.
 * unbind clears those fields and listeners, and it may be called only once.
 */
package com.renvezo.serviceapp.ui.additional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.PicturesGridPreviewer;

public class SaleInfoActivity_ViewBinding implements Unbinder {

    private SaleInfoActivity target;
    private View llCompanyView;
    private View llBatchView;
    private View llEventView;
    private View btnSaveView;

    @UiThread
    public SaleInfoActivity_ViewBinding(SaleInfoActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleInfoActivity_ViewBinding(final SaleInfoActivity target, View source) {
        this.target = target;

        // The description string names the field or method in the error raised when the view is
        // missing or has the wrong type.
        target.mPreviewer = Utils.findRequiredViewAsType(source, R.id.pgp_info, "field 'mPreviewer'", PicturesGridPreviewer.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mTvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'mTvEvent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
        llCompanyView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot open two
        // pickers or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_batch, "method 'onClick'");
        llBatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_event, "method 'onClick'");
        llEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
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
        SaleInfoActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreviewer = null;
        target.mTvCompany = null;
        target.mTvBatch = null;
        target.mTvEvent = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the unbound activity.
        llCompanyView.setOnClickListener(null);
        llCompanyView = null;
        llBatchView.setOnClickListener(null);
        llBatchView = null;
        llEventView.setOnClickListener(null);
        llEventView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
