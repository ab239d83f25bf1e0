/*
 * Connects a feed overview row holder's fields to the views inside its row layout, and releases
 * them again. The constructor looks up each view by id in the given source view and stores it on
 * the target holder. unbind then nulls those same fields, and it may only be called once per
 * binding.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class FeedOverviewAdapter$FeedOverViewViewHolder_ViewBinding implements Unbinder {
    private FeedOverviewAdapter.FeedOverViewViewHolder target;

    @UiThread
    public FeedOverviewAdapter$FeedOverViewViewHolder_ViewBinding(FeedOverviewAdapter.FeedOverViewViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong class. The
        // quoted field name is used in that error message.
        target.mTvFeedName = Utils.findRequiredViewAsType(source, R.id.tv_feed_name, "field 'mTvFeedName'", TextView.class);
        target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
        target.mTvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'mTvGrandTotal'", TextView.class);
        target.mTvUseTotal = Utils.findRequiredViewAsType(source, R.id.tv_use_total, "field 'mTvUseTotal'", TextView.class);
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedOverviewAdapter.FeedOverViewViewHolder target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFeedName = null;
        target.mTvInventory = null;
        target.mTvGrandTotal = null;
        target.mTvUseTotal = null;
        target.mVLine = null;
    }
}
