/*
 * Connects a PigPriceCateAdapter row holder to its layout: the constructor finds the label view in
 * the row and stores it on the holder. unbind drops that reference and forgets the holder.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigPriceCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigPriceCateAdapter.ViewHolder target;

  @UiThread
  public PigPriceCateAdapter$ViewHolder_ViewBinding(PigPriceCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemPigPriceTv = Utils.findRequiredViewAsType(source, R.id.item_pig_price_tv, "field 'itemPigPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigPriceCateAdapter.ViewHolder target = this.target;
    // The holder is cleared on the first unbind, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigPriceTv = null;
  }
}
