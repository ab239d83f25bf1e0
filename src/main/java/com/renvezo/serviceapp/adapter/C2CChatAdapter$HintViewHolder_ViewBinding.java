/*
 * Binds the hint text view of a HintViewHolder after the parent binding has set the time label.
 * unbind nulls the hint field and then lets the parent clear the time label and its own target.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$HintViewHolder_ViewBinding extends C2CChatAdapter$BaseViewHolder_ViewBinding {
  private C2CChatAdapter.HintViewHolder target;

  @UiThread
  public C2CChatAdapter$HintViewHolder_ViewBinding(C2CChatAdapter.HintViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.chatItemOthersMessageHintTv = Utils.findRequiredViewAsType(source, R.id.chat_item_others_message_hint_tv, "field 'chatItemOthersMessageHintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.HintViewHolder target = this.target;
    // Each binding level keeps its own private target, so this check and the parent's check are
    // separate.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemOthersMessageHintTv = null;

    super.unbind();
  }
}
