/*
 * Fills the view fields of a PigCoinRecordAdapter.ViewHolder from a row layout and clears them
 * again. The two lines and the node are plain Views found without a type check. The position and
 * time labels must be TextViews, and the info container must be a LinearLayout. Any missing id
 * throws. unbind nulls the holder reference and then each field, and a second call throws.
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

public class PigCoinRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a repeated unbind is caught.
   */
  private PigCoinRecordAdapter.ViewHolder target;

  @UiThread
  public PigCoinRecordAdapter$ViewHolder_ViewBinding(PigCoinRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Plain lookup that checks only that the view exists, since these fields are declared as View.
    target.itemPigCoinTopLine = Utils.findRequiredView(source, R.id.item_pig_coin_top_line, "field 'itemPigCoinTopLine'");
    target.itemPigCoinPositonTv = Utils.findRequiredViewAsType(source, R.id.item_pig_coin_positon_tv, "field 'itemPigCoinPositonTv'", TextView.class);
    target.itemPigCoinTimeTv = Utils.findRequiredViewAsType(source, R.id.item_pig_coin_time_tv, "field 'itemPigCoinTimeTv'", TextView.class);
    target.itemPigCoinCurrentLine = Utils.findRequiredView(source, R.id.item_pig_coin_current_line, "field 'itemPigCoinCurrentLine'");
    target.itemPigCoinNode = Utils.findRequiredView(source, R.id.item_pig_coin_node, "field 'itemPigCoinNode'");
    target.itemPigCoinInfoLl = Utils.findRequiredViewAsType(source, R.id.item_pig_coin_info_ll, "field 'itemPigCoinInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigCoinRecordAdapter.ViewHolder target = this.target;
    // Throwing here stops a second unbind from passing through unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigCoinTopLine = null;
    target.itemPigCoinPositonTv = null;
    target.itemPigCoinTimeTv = null;
    target.itemPigCoinCurrentLine = null;
    target.itemPigCoinNode = null;
    target.itemPigCoinInfoLl = null;
  }
}
