/*
 * Binds the snapshot image, its background image and the click layout of a received video row
 * after the parent bindings. unbind nulls them and then lets the parents clear the avatar and time
 * label.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$ReceivedVideoViewHolder_ViewBinding extends C2CChatAdapter$BaseOtherViewHolder_ViewBinding {
  private C2CChatAdapter.ReceivedVideoViewHolder target;

  @UiThread
  public C2CChatAdapter$ReceivedVideoViewHolder_ViewBinding(C2CChatAdapter.ReceivedVideoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // These are the ids the image rows use, but here they are cast only to ImageView, so any
    // ImageView subclass in the layout satisfies the lookup.
    target.chatItemImageIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_iv, "field 'chatItemImageIv'", ImageView.class);
    target.chatItemImageBgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_image_bg_iv, "field 'chatItemImageBgIv'", ImageView.class);
    target.chatItemImageLayout = Utils.findRequiredViewAsType(source, R.id.chat_item_image_layout, "field 'chatItemImageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.ReceivedVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemImageIv = null;
    target.chatItemImageBgIv = null;
    target.chatItemImageLayout = null;

    super.unbind();
  }
}
