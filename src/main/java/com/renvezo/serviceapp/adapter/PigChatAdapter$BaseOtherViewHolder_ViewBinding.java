/*
 * Connects the avatar ImageView of a chat row to BaseOtherViewHolder.chatItemUserImgIv, on top of
 * the time label that the parent binding sets. unbind clears the avatar first and then lets the
 * parent clear the time label.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigChatAdapter$BaseOtherViewHolder_ViewBinding extends PigChatAdapter$BaseViewHolder_ViewBinding {
  private PigChatAdapter.BaseOtherViewHolder target;

  @UiThread
  public PigChatAdapter$BaseOtherViewHolder_ViewBinding(PigChatAdapter.BaseOtherViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not an ImageView.
    target.chatItemUserImgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_user_img_iv, "field 'chatItemUserImgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PigChatAdapter.BaseOtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemUserImgIv = null;

    super.unbind();
  }
}
