/*
 * Binds seven views of a sent image row on top of the avatar and time label from the parent
 * bindings: the status indicators, the rounded image and its background, a progress text and
 * layout, and the click layout. unbind nulls the seven fields, then delegates so the parents clear
 * theirs. A second unbind throws before anything is cleared.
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

public class C2CChatAdapter$SendImageViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.SendImageViewHolder target;

  @UiThread
  public C2CChatAdapter$SendImageViewHolder_ViewBinding(C2CChatAdapter.SendImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.chatItemSendFailIv = Utils.findRequiredViewAsType(source, R.id.chat_item_send_fail_iv, "field 'chatItemSendFailIv'", ImageView.class);
    // Both image ids are cast to XCRoundImageViewByXfermode, the class whose rounding the adapter
    // configures, so the sent image layout must use it for these ids. The sent video binding casts
    // the same ids only to ImageView.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", XCRoundImageViewByXfermode.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", XCRoundImageViewByXfermode.class);
    target.chatItemSendProgressbar = Utils.findRequiredViewAsType(source, R.id.chat_item_send_progressbar, "field 'chatItemSendProgressbar'", ProgressBar.class);
    // These lookups are required, so a layout lacking the progress text or progress layout id
    // makes holder creation throw.
    target.chatItemImageSendImageProgressTv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send_image_progress_tv, "field 'chatItemImageSendImageProgressTv'", TextView.class);
    target.chatItemImageSendImageProgressLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send_image_progress_layout, "field 'chatItemImageSendImageProgressLayout'", LinearLayout.class);
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.SendImageViewHolder target = this.target;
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
