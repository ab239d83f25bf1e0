/*
 * Connects a MyRankAdapter.RankViewHolder to the five text views of a ranking row: title, rank,
 * own value, average and best of the top five. The constructor looks each view up by id in the
 * source view and writes it into the holder. unbind clears the holder reference and every field,
 * and throws if it is called again.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class MyRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private MyRankAdapter.RankViewHolder target;

  @UiThread
  public MyRankAdapter$RankViewHolder_ViewBinding(MyRankAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // Every lookup must find its id in the source view, so the row layout has to contain all five
    // views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    target.mTvBestOfTheTop5 = Utils.findRequiredViewAsType(source, R.id.tv_best_of_the_top_5, "field 'mTvBestOfTheTop5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRank = null;
    target.mTvMine = null;
    target.mTvAverage = null;
    target.mTvBestOfTheTop5 = null;
  }
}
