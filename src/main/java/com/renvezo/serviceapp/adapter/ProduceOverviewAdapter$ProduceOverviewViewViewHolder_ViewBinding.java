/*
 * Connects a ProduceOverviewAdapter row holder to its layout. It finds the top and bottom
 * connector views, the month and day texts, and the event label and count texts, storing all six
 * on the holder. unbind clears each field and the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class ProduceOverviewAdapter$ProduceOverviewViewViewHolder_ViewBinding implements Unbinder {
  private ProduceOverviewAdapter.ProduceOverviewViewViewHolder target;

  @UiThread
  public ProduceOverviewAdapter$ProduceOverviewViewViewHolder_ViewBinding(
      ProduceOverviewAdapter.ProduceOverviewViewViewHolder target, View source) {
    this.target = target;

    // The connectors are looked up as plain Views because only their visibility changes, while the
    // text fields must be TextViews or the lookup fails.
    target.mVTop = Utils.findRequiredView(source, R.id.v_top, "field 'mVTop'");
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mVBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'mVBottom'");
    target.mTvAtributes = Utils.findRequiredViewAsType(source, R.id.tv_atributes, "field 'mTvAtributes'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceOverviewAdapter.ProduceOverviewViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTop = null;
    target.mTvMonth = null;
    target.mTvDay = null;
    target.mVBottom = null;
    target.mTvAtributes = null;
    target.mTvNumber = null;
  }
}
