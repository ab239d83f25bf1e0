/*
 * Fills SelectPiggerViewHolder.mTvPiggerName from the row's tv_pigger_name view and clears it
 * again in unbind(). ButterKnife's findRequiredViewAsType throws if the id is missing or the view
 * is not a TextView, naming the field in its message.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SelectBatchDatasAdapter$SelectPiggerViewHolder_ViewBinding implements Unbinder {
  private SelectBatchDatasAdapter.SelectPiggerViewHolder target;

  @UiThread
  public SelectBatchDatasAdapter$SelectPiggerViewHolder_ViewBinding(SelectBatchDatasAdapter.SelectPiggerViewHolder target,
      View source) {
    this.target = target;

    target.mTvPiggerName = Utils.findRequiredViewAsType(source, R.id.tv_pigger_name, "field 'mTvPiggerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBatchDatasAdapter.SelectPiggerViewHolder target = this.target;
    // target serves as the bound flag: a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPiggerName = null;
  }
}
