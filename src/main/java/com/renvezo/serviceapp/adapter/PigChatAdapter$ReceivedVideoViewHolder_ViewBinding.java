/*
 * Binds the thumbnail, its overlay and the clickable layout of a received video row. Unlike the
 * picture rows, the image views are required only as plain ImageViews. unbind releases the three
 * before the parent does.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$ReceivedVideoViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.ReceivedVideoViewHolder target;

  @UiThread
  public PigChatAdapter$ReceivedVideoViewHolder_ViewBinding(PigChatAdapter.ReceivedVideoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The ids are the same as in the picture rows, but here any ImageView under this id passes the
    // lookup.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", ImageView.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", ImageView.class);
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.ReceivedVideoViewHolder target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemImageIv = null;
    target.chatItemImageBgIv = null;
    target.chatItemImageLayout = null;

    super.unbind();
  }
}
