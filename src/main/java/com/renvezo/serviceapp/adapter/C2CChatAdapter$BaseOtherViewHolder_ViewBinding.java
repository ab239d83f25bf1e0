/*
 * Binds the avatar ImageView of a BaseOtherViewHolder on top of the parent binding, which handles
 * the time label. The constructor runs the parent lookup first, and unbind clears its own field
 * before delegating to the parent.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CChatAdapter$BaseOtherViewHolder_ViewBinding extends C2CChatAdapter$BaseViewHolder_ViewBinding {
  private C2CChatAdapter.BaseOtherViewHolder target;

  @UiThread
  public C2CChatAdapter$BaseOtherViewHolder_ViewBinding(C2CChatAdapter.BaseOtherViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.chatItemUserImgIv = Utils.findRequiredViewAsType(source, R.id.chat_item_user_img_iv, "field 'chatItemUserImgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    C2CChatAdapter.BaseOtherViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemUserImgIv = null;

    super.unbind();
  }
}
