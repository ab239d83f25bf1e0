/*
 * Binds the hint text view of HintViewHolder after the parent binding has set the time label.
 * unbind releases this level's field first and the parent's field after it.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$HintViewHolder_ViewBinding extends PigChatAdapter$BaseViewHolder_ViewBinding {
  private PigChatAdapter.HintViewHolder target;

  @UiThread
  public PigChatAdapter$HintViewHolder_ViewBinding(PigChatAdapter.HintViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.chatItemOthersMessageHintTv = Utils.findRequiredViewAsType(source, R.id.chat_item_others_message_hint_tv, "field 'chatItemOthersMessageHintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind reads and clears this level's own copy of target, so calling it twice throws here
    // before the parent's check runs.
    PigChatAdapter.HintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemOthersMessageHintTv = null;

    super.unbind();
  }
}
