/*
 * Binds the message TextView of a received text row below the avatar and time bindings of the
 * parent, and clears it first on unbind.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$ReceivedTextViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.ReceivedTextViewHolder target;

  @UiThread
  public PigChatAdapter$ReceivedTextViewHolder_ViewBinding(PigChatAdapter.ReceivedTextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Sent and received text rows both look up this id as a TextView, so both row layouts must
    // declare it with that type.
    target.chatItemTextMessageTv = Utils.findRequiredViewAsType(source, R.id.chat_item_text_message_tv, "field 'chatItemTextMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.ReceivedTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemTextMessageTv = null;

    super.unbind();
  }
}
