/*
 * Connects the fields of the day-based table row holder to the views in its row layout, and clears
 * them again. The constructor finds each view by id in the source view and assigns it to the
 * target. unbind nulls the same fields and may only be called once, after which the holder no
 * longer references its views.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class HumidityDateAdapter$DiseaseDateViewViewHolder_ViewBinding implements Unbinder {
    private HumidityDateAdapter.DiseaseDateViewViewHolder target;

    @UiThread
    public HumidityDateAdapter$DiseaseDateViewViewHolder_ViewBinding(HumidityDateAdapter.DiseaseDateViewViewHolder target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent or the view is not a TextView. The quoted
        // field name goes into that message.
        target.mTvDaysAge = Utils.findRequiredViewAsType(source, R.id.tv_days_age, "field 'mTvDaysAge'", TextView.class);
        target.mTvFeedDays = Utils.findRequiredViewAsType(source, R.id.tv_feed_days, "field 'mTvFeedDays'", TextView.class);
        target.mTvDiarrheaAccounting = Utils.findRequiredViewAsType(source, R.id.tv_diarrhea_accounting, "field 'mTvDiarrheaAccounting'", TextView.class);
        target.mTvCoughAccounting = Utils.findRequiredViewAsType(source, R.id.tv_cough_accounting, "field 'mTvCoughAccounting'", TextView.class);
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HumidityDateAdapter.DiseaseDateViewViewHolder target = this.target;
        // Calling unbind a second time fails here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDaysAge = null;
        target.mTvFeedDays = null;
        target.mTvDiarrheaAccounting = null;
        target.mTvCoughAccounting = null;
        target.mVLine = null;
    }
}
