/*
 * Binds the year text view of a statistics header to its view holder field, and nulls it on
 * unbind. A second unbind throws.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class StatisticsAnalysisAdapter$StatisticsAnalysisTitleViewHolder_ViewBinding implements Unbinder {
  private StatisticsAnalysisAdapter.StatisticsAnalysisTitleViewHolder target;

  @UiThread
  public StatisticsAnalysisAdapter$StatisticsAnalysisTitleViewHolder_ViewBinding(StatisticsAnalysisAdapter.StatisticsAnalysisTitleViewHolder target,
      View source) {
    this.target = target;

    target.mTvYeah = Utils.findRequiredViewAsType(source, R.id.tv_yeah, "field 'mTvYeah'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAnalysisAdapter.StatisticsAnalysisTitleViewHolder target = this.target;
    // The stored target serves as the bound flag: null means the binding has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYeah = null;
  }
}
