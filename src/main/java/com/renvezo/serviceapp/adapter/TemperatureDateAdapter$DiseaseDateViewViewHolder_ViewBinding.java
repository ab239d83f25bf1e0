/*
 * Binds the four text views and the divider of a TemperatureDateAdapter row holder to the views in
 * its layout, and clears them again on unbind. The constructor looks each view up by id under the
 * given root view and writes it straight into the holder's fields. unbind() empties those fields
 * and may run only once per binding.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class TemperatureDateAdapter$DiseaseDateViewViewHolder_ViewBinding implements Unbinder {
    private TemperatureDateAdapter.DiseaseDateViewViewHolder target;

    @UiThread
    public TemperatureDateAdapter$DiseaseDateViewViewHolder_ViewBinding(TemperatureDateAdapter.DiseaseDateViewViewHolder target, View source) {
        // The holder is kept so that unbind() can find it and null its fields later.
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is absent under
        // source or the view is of another type.
        target.mTvDaysAge = Utils.findRequiredViewAsType(source, R.id.tv_days_age, "field 'mTvDaysAge'", TextView.class);
        target.mTvFeedDays = Utils.findRequiredViewAsType(source, R.id.tv_feed_days, "field 'mTvFeedDays'", TextView.class);
        target.mTvDiarrheaAccounting = Utils.findRequiredViewAsType(source, R.id.tv_diarrhea_accounting, "field 'mTvDiarrheaAccounting'", TextView.class);
        target.mTvCoughAccounting = Utils.findRequiredViewAsType(source, R.id.tv_cough_accounting, "field 'mTvCoughAccounting'", TextView.class);
        // The divider is kept as a plain View, so no type check is made.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is read and the field cleared first, so a second unbind() call meets null
        // and throws instead of clearing twice.
        TemperatureDateAdapter.DiseaseDateViewViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDaysAge = null;
        target.mTvFeedDays = null;
        target.mTvDiarrheaAccounting = null;
        target.mTvCoughAccounting = null;
        target.mVLine = null;
    }
}
