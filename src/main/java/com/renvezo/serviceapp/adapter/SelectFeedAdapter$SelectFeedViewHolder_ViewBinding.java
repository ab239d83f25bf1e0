/*
 * Looks up the tv_pigger_name TextView in a row and stores it in
 * SelectFeedViewHolder.mTvPiggerName; unbind() releases it. A missing or wrongly typed view makes
 * the constructor throw, and a second unbind() throws IllegalStateException because target is
 * already null.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SelectFeedAdapter$SelectFeedViewHolder_ViewBinding implements Unbinder {
  private SelectFeedAdapter.SelectFeedViewHolder target;

  @UiThread
  public SelectFeedAdapter$SelectFeedViewHolder_ViewBinding(SelectFeedAdapter.SelectFeedViewHolder target,
      View source) {
    this.target = target;

    target.mTvPiggerName = Utils.findRequiredViewAsType(source, R.id.tv_pigger_name, "field 'mTvPiggerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFeedAdapter.SelectFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPiggerName = null;
  }
}
