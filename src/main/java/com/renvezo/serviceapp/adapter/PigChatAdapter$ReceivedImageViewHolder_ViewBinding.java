/*
 * Binds the image, its background overlay and the enclosing layout of a received picture row,
 * typed as the rounded image view class that the adapter configures. unbind clears these three
 * before the parent clears the avatar and time label.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.XCRoundImageViewByXfermode;

public class PigChatAdapter$ReceivedImageViewHolder_ViewBinding extends PigChatAdapter$BaseOtherViewHolder_ViewBinding {
  private PigChatAdapter.ReceivedImageViewHolder target;

  @UiThread
  public PigChatAdapter$ReceivedImageViewHolder_ViewBinding(PigChatAdapter.ReceivedImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The class argument must match the field type declared in the holder; if the layout has a
    // view of another type under this id, the lookup throws.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", XCRoundImageViewByXfermode.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", XCRoundImageViewByXfermode.class);
    // This is the layout that the adapter resizes and makes clickable for the preview.
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.ReceivedImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemImageIv = null;
    target.chatItemImageBgIv = null;
    target.chatItemImageLayout = null;

    super.unbind();
  }
}
