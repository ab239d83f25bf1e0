/*
 * Finds the two views of a row, a text view and a linear layout, by id and stores them on a
 * PigNoCheckAdapter.ViewHolder. unbind drops the holder reference, clears both fields, and throws
 * if called a second time.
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

public class PigNoCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigNoCheckAdapter.ViewHolder target;

  @UiThread
  public PigNoCheckAdapter$ViewHolder_ViewBinding(PigNoCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws an exception naming the field if its id is missing or the view has
    // another class.
    target.itemPigNoCheckNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_no_check_name_tv, "field 'itemPigNoCheckNameTv'", TextView.class);
    target.itemPigNoCheckLl = Utils.findRequiredViewAsType(source, R.id.item_pig_no_check_ll, "field 'itemPigNoCheckLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigNoCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigNoCheckNameTv = null;
    target.itemPigNoCheckLl = null;
  }
}
