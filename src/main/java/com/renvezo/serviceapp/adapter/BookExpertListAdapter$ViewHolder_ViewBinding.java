/*
 * Connects an expert row holder to its views, one ImageView and five TextViews, each looked up by
 * id in the row view. unbind then drops all six references and the stored target, so the holder no
 * longer points at the row's views.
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

public class BookExpertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookExpertListAdapter.ViewHolder target;

  @UiThread
  public BookExpertListAdapter$ViewHolder_ViewBinding(BookExpertListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing from the layout
    // or the view has another type, so the layout and these fields must change together.
    target.itemExpertInfoHeadImgIv = Utils.findRequiredViewAsType(source, R.id.item_expert_info_head_img_iv, "field 'itemExpertInfoHeadImgIv'", ImageView.class);
    target.itemExpertInfoNameTv = Utils.findRequiredViewAsType(source, R.id.item_expert_info_name_tv, "field 'itemExpertInfoNameTv'", TextView.class);
    target.itemExpertInfoLabelTv = Utils.findRequiredViewAsType(source, R.id.item_expert_info_label_tv, "field 'itemExpertInfoLabelTv'", TextView.class);
    target.itemExpertInfoFieldTv = Utils.findRequiredViewAsType(source, R.id.item_expert_info_field_tv, "field 'itemExpertInfoFieldTv'", TextView.class);
    target.itemExpertInfoExperienceTv = Utils.findRequiredViewAsType(source, R.id.item_expert_info_experience_tv, "field 'itemExpertInfoExperienceTv'", TextView.class);
    target.itemExpertInfoBookTv = Utils.findRequiredViewAsType(source, R.id.item_expert_info_book_tv, "field 'itemExpertInfoBookTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookExpertListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the check above stays accurate.
    this.target = null;

    target.itemExpertInfoHeadImgIv = null;
    target.itemExpertInfoNameTv = null;
    target.itemExpertInfoLabelTv = null;
    target.itemExpertInfoFieldTv = null;
    target.itemExpertInfoExperienceTv = null;
    target.itemExpertInfoBookTv = null;
  }
}
