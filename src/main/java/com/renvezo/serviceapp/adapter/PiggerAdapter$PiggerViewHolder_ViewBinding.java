/*
 * Connects a PiggerAdapter row holder to its layout by finding the name and pen-count text views
 * and storing them on the holder. unbind clears both fields and the target, after which another
 * unbind throws IllegalStateException.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PiggerAdapter$PiggerViewHolder_ViewBinding implements Unbinder {
  private PiggerAdapter.PiggerViewHolder target;

  @UiThread
  public PiggerAdapter$PiggerViewHolder_ViewBinding(PiggerAdapter.PiggerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing or is not a TextView.
    target.mTvPiggerName = Utils.findRequiredViewAsType(source, R.id.tv_pigger_name, "field 'mTvPiggerName'", TextView.class);
    target.mTvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'mTvField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PiggerAdapter.PiggerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPiggerName = null;
    target.mTvField = null;
  }
}
