/*
 * Connects each view field of a PigCheckedAdapter.ViewHolder to its child in a row layout, and
 * clears those fields again. The constructor looks up the farm name text, the five star images and
 * the row container by resource id. It throws if an id is missing or the view has the wrong class.
 * unbind drops the holder reference and nulls every field, and it may run only once for each
 * binding.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigCheckedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private PigCheckedAdapter.ViewHolder target;

  @UiThread
  public PigCheckedAdapter$ViewHolder_ViewBinding(PigCheckedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if the view is not of the given
    // class. The quoted text names the field in that error.
    target.itemPigCheckedFarmTv = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_farm_tv, "field 'itemPigCheckedFarmTv'", TextView.class);
    target.itemPigCheckedStarOneIv = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_star_one_iv, "field 'itemPigCheckedStarOneIv'", ImageView.class);
    target.itemPigCheckedStarTwoIv = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_star_two_iv, "field 'itemPigCheckedStarTwoIv'", ImageView.class);
    target.itemPigCheckedStarThreeIv = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_star_three_iv, "field 'itemPigCheckedStarThreeIv'", ImageView.class);
    target.itemPigCheckedStarFourIv = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_star_four_iv, "field 'itemPigCheckedStarFourIv'", ImageView.class);
    target.itemPigCheckedStarFiveIv = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_star_five_iv, "field 'itemPigCheckedStarFiveIv'", ImageView.class);
    target.itemPigCheckedLl = Utils.findRequiredViewAsType(source, R.id.item_pig_checked_ll, "field 'itemPigCheckedLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigCheckedAdapter.ViewHolder target = this.target;
    // A repeated call fails loudly instead of doing nothing, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigCheckedFarmTv = null;
    target.itemPigCheckedStarOneIv = null;
    target.itemPigCheckedStarTwoIv = null;
    target.itemPigCheckedStarThreeIv = null;
    target.itemPigCheckedStarFourIv = null;
    target.itemPigCheckedStarFiveIv = null;
    target.itemPigCheckedLl = null;
  }
}
