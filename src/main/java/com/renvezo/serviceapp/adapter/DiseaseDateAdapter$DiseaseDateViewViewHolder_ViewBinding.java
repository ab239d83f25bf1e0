/*
 * Connects the four views of a DiseaseDateAdapter row holder to their resource ids, and later
 * detaches them. ButterKnife.bind in the holder creates this class, and the constructor fills the
 * holder's fields from the inflated row. unbind then clears those fields, and it may run only
 * once.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class DiseaseDateAdapter$DiseaseDateViewViewHolder_ViewBinding implements Unbinder {
  private DiseaseDateAdapter.DiseaseDateViewViewHolder target;

  @UiThread
  public DiseaseDateAdapter$DiseaseDateViewViewHolder_ViewBinding(
      DiseaseDateAdapter.DiseaseDateViewViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has another type, so
    // item_disease_horizontal must contain all four ids.
    target.mTvDaysAge = Utils.findRequiredViewAsType(source, R.id.tv_days_age, "field 'mTvDaysAge'", TextView.class);
    target.mTvFeedDays = Utils.findRequiredViewAsType(source, R.id.tv_feed_days, "field 'mTvFeedDays'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The divider is kept as a plain View, so its lookup needs no type check.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseDateAdapter.DiseaseDateViewViewHolder target = this.target;
    // The first call nulls target, so a second unbind reaches this throw instead of touching a
    // detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDaysAge = null;
    target.mTvFeedDays = null;
    target.mLlContent = null;
    target.mVLine = null;
  }
}
