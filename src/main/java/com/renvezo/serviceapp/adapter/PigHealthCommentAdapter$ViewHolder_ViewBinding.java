/*
 * Wires the views of one comment row into a PigHealthCommentAdapter.ViewHolder and later releases
 * them. The constructor looks up five views by id in the row's root and stores them in the
 * holder's fields. unbind then clears the kept holder reference and those fields, and it may run
 * only once per binding.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigHealthCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigHealthCommentAdapter.ViewHolder target;

  @UiThread
  public PigHealthCommentAdapter$ViewHolder_ViewBinding(PigHealthCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the requested class, so the row layout must contain all five ids.
    target.itemPigHealthCommentImgIv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_comment_img_iv, "field 'itemPigHealthCommentImgIv'", ImageView.class);
    target.itemPigHealthCommentNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_comment_name_tv, "field 'itemPigHealthCommentNameTv'", TextView.class);
    target.itemPigHealthCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_comment_time_tv, "field 'itemPigHealthCommentTimeTv'", TextView.class);
    target.itemPigHealthCommentContentTv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_comment_content_tv, "field 'itemPigHealthCommentContentTv'", TextView.class);
    // The line view is looked up without a class check and is stored as a plain View.
    target.itemPigHealthCommentLine = Utils.findRequiredView(source, R.id.item_pig_health_comment_line, "field 'itemPigHealthCommentLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PigHealthCommentAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigHealthCommentImgIv = null;
    target.itemPigHealthCommentNameTv = null;
    target.itemPigHealthCommentTimeTv = null;
    target.itemPigHealthCommentContentTv = null;
    target.itemPigHealthCommentLine = null;
  }
}
