/*
 * Finds the title, time and content TextViews of a MyMessageListAdapter.ViewHolder in an inflated
 * row and assigns them. Unbind nulls the three fields and drops the holder, so a second unbind
 * throws IllegalStateException.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class MyMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMessageListAdapter.ViewHolder target;

  @UiThread
  public MyMessageListAdapter$ViewHolder_ViewBinding(MyMessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if that view is not a TextView.
    target.itemMessageTitleTv = Utils.findRequiredViewAsType(source, R.id.item_message_title_tv, "field 'itemMessageTitleTv'", TextView.class);
    target.itemMessageTimeTv = Utils.findRequiredViewAsType(source, R.id.item_message_time_tv, "field 'itemMessageTimeTv'", TextView.class);
    target.itemMessageContentTv = Utils.findRequiredViewAsType(source, R.id.item_message_content_tv, "field 'itemMessageContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMessageTitleTv = null;
    target.itemMessageTimeTv = null;
    target.itemMessageContentTv = null;
  }
}
