/*
 * Binds the views of an own voice row: the failure icon and progress bar that show send status,
 * the duration text, the animated play icon and the clickable layout. These are stacked on the
 * avatar and time views bound by the parent bindings. unbind clears the five, then the parents
 * clear theirs.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$SendAudioViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.SendAudioViewHolder target;

  @UiThread
  public PigChatAdapter$SendAudioViewHolder_ViewBinding(PigChatAdapter.SendAudioViewHolder target, View source) {
    // The parent constructors run first and bind the avatar and time label, so a missing base view
    // fails before these lookups run.
    super(target, source);

    this.target = target;

    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    target.chatAudioTimelenthTv = Utils.findRequiredViewAsType(source, R.id.chat_audio_timelenth_tv, "field 'chatAudioTimelenthTv'", TextView.class);
    // Unlike the received voice row, this row has no unheard marker to look up.
    target.chatItemAudioIv = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_iv, "field 'chatItemAudioIv'", ImageView.class);
    target.chatItemAudioLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_layout, "field 'chatItemAudioLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.SendAudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemSendFailIv = null;
    target.chatItemSendProgressbar = null;
    target.chatAudioTimelenthTv = null;
    target.chatItemAudioIv = null;
    target.chatItemAudioLayout = null;

    super.unbind();
  }
}
