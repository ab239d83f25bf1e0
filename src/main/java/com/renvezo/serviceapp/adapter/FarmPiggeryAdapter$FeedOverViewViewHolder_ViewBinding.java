/*
 * Connects the four text views of a FarmPiggeryAdapter row holder to their item_farm_piggery ids
 * when ButterKnife binds it. The constructor sets piggery, bought, population and mortality
 * fields, and unbind clears them again. unbind throws when called a second time.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class FarmPiggeryAdapter$FeedOverViewViewHolder_ViewBinding implements Unbinder {
  private FarmPiggeryAdapter.FeedOverViewViewHolder target;

  @UiThread
  public FarmPiggeryAdapter$FeedOverViewViewHolder_ViewBinding(
      FarmPiggeryAdapter.FeedOverViewViewHolder target, View source) {
    this.target = target;

    // Every id must be present in the row layout as a TextView, or this required lookup throws.
    target.mTvPiggery = Utils.findRequiredViewAsType(source, R.id.tv_piggery, "field 'mTvPiggery'", TextView.class);
    target.mTvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'mTvBuyNumber'", TextView.class);
    target.mTvPopulation = Utils.findRequiredViewAsType(source, R.id.tv_population, "field 'mTvPopulation'", TextView.class);
    target.mTvMortalityRate = Utils.findRequiredViewAsType(source, R.id.tv_mortality_rate, "field 'mTvMortalityRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmPiggeryAdapter.FeedOverViewViewHolder target = this.target;
    // After the first unbind target is null, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPiggery = null;
    target.mTvBuyNumber = null;
    target.mTvPopulation = null;
    target.mTvMortalityRate = null;
  }
}
