/*
 * Wires the views of one message list row into a PigMessageListAdapter.ViewHolder and later
 * releases them. The constructor finds seven views by id in the row's root, checks each one's
 * class and assigns it to a holder field. unbind later drops the kept holder reference and sets
 * each of those fields back to null.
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

public class PigMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigMessageListAdapter.ViewHolder target;

  @UiThread
  public PigMessageListAdapter$ViewHolder_ViewBinding(PigMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any id absent from source, or bound to a view of a different class, makes the lookup throw
    // an exception whose message names the holder field, so the row layout must provide all seven.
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
    PigMessageListAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call reaches this check and throws
    // IllegalStateException.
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
