/*
 * Connects a MonitorAdapter.VideoViewViewHolder to the icon and name views inside an item view,
 * and later detaches them. The constructor looks each view up by id and stores it in the holder's
 * fields. unbind clears the holder reference and those fields, and it can run only once per
 * binding.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class MonitorAdapter$VideoViewViewHolder_ViewBinding implements Unbinder {
  private MonitorAdapter.VideoViewViewHolder target;

  @UiThread
  public MonitorAdapter$VideoViewViewHolder_ViewBinding(MonitorAdapter.VideoViewViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent from the source view, the lookup fails with a message naming the field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorAdapter.VideoViewViewHolder target = this.target;
    // A second unbind call reaches this check with a null target and throws, so each binding must
    // be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}
