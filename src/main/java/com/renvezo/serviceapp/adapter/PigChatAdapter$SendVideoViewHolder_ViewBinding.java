/*
 * Binds the seven views of an own video row. It uses the same ids as the own picture row, but
 * requires the image and overlay only as ImageView. unbind releases the seven in declaration order
 * and then lets the parent bindings clear the avatar and time label, so the holder ends with every
 * bound field null.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$SendVideoViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.SendVideoViewHolder target;

  @UiThread
  public PigChatAdapter$SendVideoViewHolder_ViewBinding(PigChatAdapter.SendVideoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    // The adapter stores a tag on this image to match asynchronous thumbnail results to the row,
    // so this view must exist in the layout.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", ImageView.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", ImageView.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    target.chatItemImageSendImageProgressTv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send_image_progress_tv, "field 'chatItemImageSendImageProgressTv'", TextView.class);
    target.chatItemImageSendImageProgressLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send_image_progress_layout, "field 'chatItemImageSendImageProgressLayout'", LinearLayout.class);
    // The adapter makes this layout clickable to open or download the video.
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.SendVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemSendFailIv = null;
    target.chatItemImageIv = null;
    target.chatItemImageBgIv = null;
    target.chatItemSendProgressbar = null;
    target.chatItemImageSendImageProgressTv = null;
    target.chatItemImageSendImageProgressLayout = null;
    target.chatItemImageLayout = null;

    // This call must stay last, because the parent's unbind checks and clears its own target
    // field, which is still set at this point.
    super.unbind();
  }
}
