/*
 * Wires the five views of a check-item row into a PigCheckDetailItemAdapter.ViewHolder: the header
 * strip, item name, standard icon, its clickable container and the remark label. The constructor
 * fills every field or throws if one is missing from the layout, and unbind nulls them and throws
 * if called a second time.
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

public class PigCheckDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigCheckDetailItemAdapter.ViewHolder target;

  @UiThread
  public PigCheckDetailItemAdapter$ViewHolder_ViewBinding(PigCheckDetailItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view stops binding with an
    // error naming that field.
    target.itemPigCheckDetailItemTopLl = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_item_top_ll, "field 'itemPigCheckDetailItemTopLl'", LinearLayout.class);
    target.itemPigCheckDetailItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_item_name_tv, "field 'itemPigCheckDetailItemNameTv'", TextView.class);
    target.itemPigCheckDetailItemIsStandardIv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_item_isStandard_iv, "field 'itemPigCheckDetailItemIsStandardIv'", ImageView.class);
    target.itemPigCheckDetailItemIsStandardLl = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_item_isStandard_ll, "field 'itemPigCheckDetailItemIsStandardLl'", LinearLayout.class);
    target.itemPigCheckDetailItemRemarkTv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_item_remark_tv, "field 'itemPigCheckDetailItemRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigCheckDetailItemAdapter.ViewHolder target = this.target;
    // Clearing target before the fields is what makes any repeat call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigCheckDetailItemTopLl = null;
    target.itemPigCheckDetailItemNameTv = null;
    target.itemPigCheckDetailItemIsStandardIv = null;
    target.itemPigCheckDetailItemIsStandardLl = null;
    target.itemPigCheckDetailItemRemarkTv = null;
  }
}
