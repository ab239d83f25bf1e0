/*
 * Binds the failure icon, progress bar and message text of an own text row after the parent
 * bindings have set the avatar and time label. unbind clears these three before handing off to the
 * parent.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$SendTextViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.SendTextViewHolder target;

  @UiThread
  public PigChatAdapter$SendTextViewHolder_ViewBinding(PigChatAdapter.SendTextViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Because these lookups are required, every holder built through this binding has a non-null
    // failure icon and progress bar when the adapter's null checks run.
    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    target.chatItemTextMessageTv = Utils.findRequiredViewAsType(source, R.id.chat_item_text_message_tv, "field 'chatItemTextMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.SendTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call throws at the check above.
    this.target = null;

    target.chatItemSendFailIv = null;
    target.chatItemSendProgressbar = null;
    target.chatItemTextMessageTv = null;

    super.unbind();
  }
}
