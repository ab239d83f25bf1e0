/*
 * Wires SelectPiggerViewHolder.mTvPiggerName to the row's tv_pigger_name TextView on construction
 * and nulls it in unbind(). The constructor throws if that view is absent or not a TextView.
 * @CallSuper requires any subclass that overrides unbind() to call this one.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SelectPiggerAdapter$SelectPiggerViewHolder_ViewBinding implements Unbinder {
  private SelectPiggerAdapter.SelectPiggerViewHolder target;

  @UiThread
  public SelectPiggerAdapter$SelectPiggerViewHolder_ViewBinding(SelectPiggerAdapter.SelectPiggerViewHolder target,
      View source) {
    this.target = target;

    target.mTvPiggerName = Utils.findRequiredViewAsType(source, R.id.tv_pigger_name, "field 'mTvPiggerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPiggerAdapter.SelectPiggerViewHolder target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPiggerName = null;
  }
}
