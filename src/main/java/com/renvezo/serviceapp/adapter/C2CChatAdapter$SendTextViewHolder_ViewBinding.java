/*
 * Binds the fail icon, progress bar and message text of a sent text row after the parent bindings
 * have set the avatar and time label. unbind nulls the three fields, then delegates to the
 * parents.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$SendTextViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.SendTextViewHolder target;

  @UiThread
  public C2CChatAdapter$SendTextViewHolder_ViewBinding(C2CChatAdapter.SendTextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or the view has
    // another type, so the sent message layout must carry all three.
    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    target.chatItemTextMessageTv = Utils.findRequiredViewAsType(source, R.id.chat_item_text_message_tv, "field 'chatItemTextMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.SendTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemSendFailIv = null;
    target.chatItemSendProgressbar = null;
    target.chatItemTextMessageTv = null;

    super.unbind();
  }
}
