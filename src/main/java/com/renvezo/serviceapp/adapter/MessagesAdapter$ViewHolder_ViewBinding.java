/*
 * Copies the seven row views of a MessagesAdapter.ViewHolder out of an inflated item view into the
 * holder's fields, and clears them again on unbind. The constructor runs once for each bound
 * holder. Unbind may then run only once.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private MessagesAdapter.ViewHolder target;

  @UiThread
  public MessagesAdapter$ViewHolder_ViewBinding(MessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if the id is absent, naming the quoted field in its message, so the row layout must
    // contain all seven ids.
    target.itemPigMsgHeadImgIv = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_head_img_iv, "field 'itemPigMsgHeadImgIv'", ImageView.class);
    target.itemPigMsgUserNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_user_name_tv, "field 'itemPigMsgUserNameTv'", TextView.class);
    target.itemPigMsgUserLocationTv = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_user_location_tv, "field 'itemPigMsgUserLocationTv'", TextView.class);
    target.itemPigMsgTimeTv = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_time_tv, "field 'itemPigMsgTimeTv'", TextView.class);
    target.itemPigMsgContentTv = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_content_tv, "field 'itemPigMsgContentTv'", TextView.class);
    target.itemPigMsgNumTv = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_num_tv, "field 'itemPigMsgNumTv'", TextView.class);
    target.itemPigMsgLayout = Utils.findRequiredViewAsType(source, R.id.item_pig_msg_layout, "field 'itemPigMsgLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigMsgHeadImgIv = null;
    target.itemPigMsgUserNameTv = null;
    target.itemPigMsgUserLocationTv = null;
    target.itemPigMsgTimeTv = null;
    target.itemPigMsgContentTv = null;
    target.itemPigMsgNumTv = null;
    target.itemPigMsgLayout = null;
  }
}
