/*
 * Binds four views of a received voice row: the play icon, the clickable layout, the duration text
 * and the unheard marker. These sit on top of the avatar and time views from the parent bindings.
 * unbind nulls the four and then hands off to the parent.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$ReceivedAudioViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.ReceivedAudioViewHolder target;

  @UiThread
  public PigChatAdapter$ReceivedAudioViewHolder_ViewBinding(PigChatAdapter.ReceivedAudioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.chatItemAudioIv = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_iv, "field 'chatItemAudioIv'", ImageView.class);
    target.chatItemAudioLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_layout, "field 'chatItemAudioLayout'", RelativeLayout.class);
    target.chatAudioTimelenthTv = Utils.findRequiredViewAsType(source, R.id.chat_audio_timelenth_tv, "field 'chatAudioTimelenthTv'", TextView.class);
    // The unheard marker is looked up as a plain View, so the only requirement is that the id
    // exists in the layout.
    target.chatAudioIsread = Utils.findRequiredView(source, R.id.chat_audio_isread, "field 'chatAudioIsread'");
  }

  @Override
  public void unbind() {
    PigChatAdapter.ReceivedAudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemAudioIv = null;
    target.chatItemAudioLayout = null;
    target.chatAudioTimelenthTv = null;
    target.chatAudioIsread = null;

    // This call comes last so the parent clears the avatar and time label after this level's
    // fields.
    super.unbind();
  }
}
