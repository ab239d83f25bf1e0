/*
 * Connects an OverviewDrugAdapter.OverViewPiggerViewHolder to its name and value text views by
 * looking each id up in the source view and writing the view into the holder. unbind releases the
 * holder and nulls both fields, and throws if the bindings were already cleared.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class OverviewDrugAdapter$OverViewPiggerViewHolder_ViewBinding implements Unbinder {
  private OverviewDrugAdapter.OverViewPiggerViewHolder target;

  @UiThread
  public OverviewDrugAdapter$OverViewPiggerViewHolder_ViewBinding(OverviewDrugAdapter.OverViewPiggerViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the item layout, or construction fails with a message naming the
    // field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewDrugAdapter.OverViewPiggerViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvValue = null;
  }
}
