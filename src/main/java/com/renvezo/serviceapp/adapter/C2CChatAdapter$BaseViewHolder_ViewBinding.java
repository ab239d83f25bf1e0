/*
 * Looks up the time label in a row view, stores it on the holder, and clears it again in unbind.
 * Every other chat row binding extends this one.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private C2CChatAdapter.BaseViewHolder target;

  @UiThread
  public C2CChatAdapter$BaseViewHolder_ViewBinding(C2CChatAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no such id or the view is not a TextView.
    target.chatItemTimeIv = Utils.findRequiredViewAsType(source, R.id.chat_item_time_iv, "field 'chatItemTimeIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C2CChatAdapter.BaseViewHolder target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemTimeIv = null;
  }
}
