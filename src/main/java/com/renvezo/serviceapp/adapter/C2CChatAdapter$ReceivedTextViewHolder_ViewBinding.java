/*
 * Binds the message text view of a received text row after the parent bindings have set the avatar
 * and time label. unbind clears it, then delegates up the chain, which throws if called a second
 * time.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$ReceivedTextViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.ReceivedTextViewHolder target;

  @UiThread
  public C2CChatAdapter$ReceivedTextViewHolder_ViewBinding(C2CChatAdapter.ReceivedTextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Uses the same id as the sent text row's message view.
    target.chatItemTextMessageTv = Utils.findRequiredViewAsType(source, R.id.chat_item_text_message_tv, "field 'chatItemTextMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.ReceivedTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemTextMessageTv = null;

    super.unbind();
  }
}
