/*
 * Binds the four audio views of a received audio row after the parent bindings have bound the
 * avatar and time label. unbind clears them before the parents clear theirs. Each lookup is
 * required, so the layout must hold all four ids with matching view types.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$ReceivedAudioViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.ReceivedAudioViewHolder target;

  @UiThread
  public C2CChatAdapter$ReceivedAudioViewHolder_ViewBinding(C2CChatAdapter.ReceivedAudioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.chatItemAudioIv = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_iv, "field 'chatItemAudioIv'", ImageView.class);
    target.chatItemAudioLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_audio_layout, "field 'chatItemAudioLayout'", RelativeLayout.class);
    target.chatAudioTimelenthTv = Utils.findRequiredViewAsType(source, R.id.chat_audio_timelenth_tv, "field 'chatAudioTimelenthTv'", TextView.class);
    // chatAudioIsread is a plain View, so it is fetched without a type cast.
    target.chatAudioIsread = Utils.findRequiredView(source, R.id.chat_audio_isread, "field 'chatAudioIsread'");
  }

  @Override
  public void unbind() {
    C2CChatAdapter.ReceivedAudioViewHolder target = this.target;
    // Calling unbind twice throws here, before any audio field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemAudioIv = null;
    target.chatItemAudioLayout = null;
    target.chatAudioTimelenthTv = null;
    target.chatAudioIsread = null;

    super.unbind();
  }
}
