/*
 * Binds the send status views and the audio views of a sent audio row after the parent bindings
 * have set the avatar and time label. unbind clears them before delegating upward. The lookups are
 * required, so the layout must contain every id with the expected type.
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

public class C2CChatAdapter$SendAudioViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.SendAudioViewHolder target;

  @UiThread
  public C2CChatAdapter$SendAudioViewHolder_ViewBinding(C2CChatAdapter.SendAudioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The fail icon and progress bar ids are the same ones the sent text, image and video rows use
    // for their status indicators.
    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    target.chatAudioTimelenthTv = Utils.findRequiredViewAsType(source, R.id.chat_audio_timelenth_tv, "field 'chatAudioTimelenthTv'", TextView.class);
    target.chatItemAudioIv = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_iv, "field 'chatItemAudioIv'", ImageView.class);
    target.chatItemAudioLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_layout, "field 'chatItemAudioLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.SendAudioViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException before any field is cleared.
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
