/*
 * Binds the image and layout views of a received image row on top of the avatar and time label
 * from the parent bindings. unbind nulls them before the parents clear theirs.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.XCRoundImageViewByXfermode;

public class C2CChatAdapter$ReceivedImageViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.ReceivedImageViewHolder target;

  @UiThread
  public C2CChatAdapter$ReceivedImageViewHolder_ViewBinding(C2CChatAdapter.ReceivedImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Both image ids are cast to XCRoundImageViewByXfermode, so the received image layout must
    // declare that view class for them. The video bindings fetch the same ids as plain ImageView.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", XCRoundImageViewByXfermode.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", XCRoundImageViewByXfermode.class);
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.ReceivedImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemImageIv = null;
    target.chatItemImageBgIv = null;
    target.chatItemImageLayout = null;

    super.unbind();
  }
}
