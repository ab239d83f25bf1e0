/*
 * Binds the time label TextView that every chat row holder carries and clears it on unbind. The
 * other bindings extend this one, so each unbind chain reaches this class last.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private PigChatAdapter.BaseViewHolder target;

  @UiThread
  public PigChatAdapter$BaseViewHolder_ViewBinding(PigChatAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.chatItemTimeIv = Utils.findRequiredViewAsType(source, R.id.chat_item_time_iv, "field 'chatItemTimeIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigChatAdapter.BaseViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemTimeIv = null;
  }
}
