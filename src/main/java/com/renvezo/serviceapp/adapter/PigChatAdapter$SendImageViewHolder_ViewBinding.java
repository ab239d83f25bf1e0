/*
 * Binds the seven views of an own picture row: the failure icon, the rounded image and its
 * overlay, the progress bar, a progress text and its layout, and the enclosing layout. These sit
 * on top of the avatar and time views from the parent bindings. unbind clears the seven in the
 * same order and then calls the parent, which clears the avatar and then, last, the time label.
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
import com.renvezo.serviceapp.view.XCRoundImageViewByXfermode;

public class PigChatAdapter$SendImageViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.SendImageViewHolder target;

  @UiThread
  public PigChatAdapter$SendImageViewHolder_ViewBinding(PigChatAdapter.SendImageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    // The image is required as the rounded image view class because the adapter calls its type and
    // radius setters. The overlay is required as the same class.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", XCRoundImageViewByXfermode.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", XCRoundImageViewByXfermode.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    target.chatItemImageSendImageProgressTv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send_image_progress_tv, "field 'chatItemImageSendImageProgressTv'", TextView.class);
    target.chatItemImageSendImageProgressLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send_image_progress_layout, "field 'chatItemImageSendImageProgressLayout'", LinearLayout.class);
    // This is the layout whose size and click listener the adapter sets for the picture.
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.SendImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemSendFailIv = null;
    target.chatItemImageIv = null;
    target.chatItemImageBgIv = null;
    target.chatItemSendProgressbar = null;
    target.chatItemImageSendImageProgressTv = null;
    target.chatItemImageSendImageProgressLayout = null;
    target.chatItemImageLayout = null;

    super.unbind();
  }
}
