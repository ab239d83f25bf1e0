/*
 * Binds the cover image, name label and tappable container of a check-type tile into a
 * PigCheckTypeAdapter.ViewHolder, and clears those three fields on unbind.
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

public class PigCheckTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigCheckTypeAdapter.ViewHolder target;

  @UiThread
  public PigCheckTypeAdapter$ViewHolder_ViewBinding(PigCheckTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any of these ids is missing from the tile layout or has a different view type, an
    // exception is thrown while the holder is built.
    target.itemPigCheckTypeIv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_type_iv, "field 'itemPigCheckTypeIv'", ImageView.class);
    target.itemPigCheckTypeNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_type_name_tv, "field 'itemPigCheckTypeNameTv'", TextView.class);
    target.itemPigCheckTypeSrl = Utils.findRequiredViewAsType(source, R.id.item_pig_check_type_srl, "field 'itemPigCheckTypeSrl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigCheckTypeAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, unbind works once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigCheckTypeIv = null;
    target.itemPigCheckTypeNameTv = null;
    target.itemPigCheckTypeSrl = null;
  }
}
