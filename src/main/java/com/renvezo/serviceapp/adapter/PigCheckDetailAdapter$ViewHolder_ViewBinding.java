/*
 * Copies the two child views of a detail row into a PigCheckDetailAdapter.ViewHolder's fields and
 * can null them again; ButterKnife.bind in that holder's constructor builds it, and unbind
 * succeeds only once.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigCheckDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigCheckDetailAdapter.ViewHolder target;

  @UiThread
  public PigCheckDetailAdapter$ViewHolder_ViewBinding(PigCheckDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.itemPigCheckDetailTypeTv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_type_tv, "field 'itemPigCheckDetailTypeTv'", TextView.class);
    target.itemPigCheckDetailTypeRlv = Utils.findRequiredViewAsType(source, R.id.item_pig_check_detail_type_rlv, "field 'itemPigCheckDetailTypeRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigCheckDetailAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so clearing it before the fields makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigCheckDetailTypeTv = null;
    target.itemPigCheckDetailTypeRlv = null;
  }
}
