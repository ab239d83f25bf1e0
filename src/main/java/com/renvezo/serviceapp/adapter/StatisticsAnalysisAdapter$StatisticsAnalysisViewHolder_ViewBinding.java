/*
 * Binds the four text views of a statistics row (date, piggery, feed conversion and mortality) to
 * the fields of its view holder. The constructor throws when any of these views is missing from
 * the source view. unbind releases the holder and clears its fields. A repeated unbind throws
 * instead of running twice.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class StatisticsAnalysisAdapter$StatisticsAnalysisViewHolder_ViewBinding implements Unbinder {
  private StatisticsAnalysisAdapter.StatisticsAnalysisViewHolder target;

  @UiThread
  public StatisticsAnalysisAdapter$StatisticsAnalysisViewHolder_ViewBinding(StatisticsAnalysisAdapter.StatisticsAnalysisViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPiggery = Utils.findRequiredViewAsType(source, R.id.tv_piggery, "field 'mTvPiggery'", TextView.class);
    target.mTvFeedConversionRate = Utils.findRequiredViewAsType(source, R.id.tv_feed_conversion_rate, "field 'mTvFeedConversionRate'", TextView.class);
    target.mTvMortalityRate = Utils.findRequiredViewAsType(source, R.id.tv_mortality_rate, "field 'mTvMortalityRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAnalysisAdapter.StatisticsAnalysisViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTvDate = null;
    target.mTvPiggery = null;
    target.mTvFeedConversionRate = null;
    target.mTvMortalityRate = null;
  }
}
