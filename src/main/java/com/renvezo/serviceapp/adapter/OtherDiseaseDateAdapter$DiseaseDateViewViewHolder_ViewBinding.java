/*
 * Looks up the two label columns, the content row and the divider of a disease table row and
 * stores them on the holder. unbind clears them and throws if it is called a second time, because
 * it nulls the stored holder first.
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

public class OtherDiseaseDateAdapter$DiseaseDateViewViewHolder_ViewBinding implements Unbinder {
  private OtherDiseaseDateAdapter.DiseaseDateViewViewHolder target;

  @UiThread
  public OtherDiseaseDateAdapter$DiseaseDateViewViewHolder_ViewBinding(OtherDiseaseDateAdapter.DiseaseDateViewViewHolder target,
      View source) {
    this.target = target;

    target.mTvDaysAge = Utils.findRequiredViewAsType(source, R.id.tv_days_age, "field 'mTvDaysAge'", TextView.class);
    target.mTvFeedDays = Utils.findRequiredViewAsType(source, R.id.tv_feed_days, "field 'mTvFeedDays'", TextView.class);
    // This view must be a LinearLayout, because the adapter clears it and adds one divider and one
    // cell to it for each disease.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The divider is a plain View, since only its visibility changes.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDiseaseDateAdapter.DiseaseDateViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDaysAge = null;
    target.mTvFeedDays = null;
    target.mLlContent = null;
    target.mVLine = null;
  }
}
