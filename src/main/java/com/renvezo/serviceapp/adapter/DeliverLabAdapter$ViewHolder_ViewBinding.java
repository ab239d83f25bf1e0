/*
 * Connects a DeliverLabAdapter.ViewHolder to its item view. The constructor looks up five
 * TextViews and one LinearLayout by id and stores each in the holder field of the same name.
 * unbind nulls every one of those fields and drops the holder. Each instance can be unbound only
 * once.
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

public class DeliverLabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliverLabAdapter.ViewHolder target;

  @UiThread
  public DeliverLabAdapter$ViewHolder_ViewBinding(DeliverLabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and it names the field in the message.
    target.itemLabTitleTv = Utils.findRequiredViewAsType(source, R.id.item_lab_title_tv, "field 'itemLabTitleTv'", TextView.class);
    target.itemLabNameTv = Utils.findRequiredViewAsType(source, R.id.item_lab_name_tv, "field 'itemLabNameTv'", TextView.class);
    target.itemLabSelectTv = Utils.findRequiredViewAsType(source, R.id.item_lab_select_tv, "field 'itemLabSelectTv'", TextView.class);
    target.itemLabPhoneTv = Utils.findRequiredViewAsType(source, R.id.item_lab_phone_tv, "field 'itemLabPhoneTv'", TextView.class);
    target.itemLabAddressTv = Utils.findRequiredViewAsType(source, R.id.item_lab_address_tv, "field 'itemLabAddressTv'", TextView.class);
    target.itemLabLl = Utils.findRequiredViewAsType(source, R.id.item_lab_ll, "field 'itemLabLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverLabAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later call fail here instead of touching a holder whose
    // fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabTitleTv = null;
    target.itemLabNameTv = null;
    target.itemLabSelectTv = null;
    target.itemLabPhoneTv = null;
    target.itemLabAddressTv = null;
    target.itemLabLl = null;
  }
}
