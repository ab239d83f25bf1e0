/*
 * Fills the thirteen view fields of a PigAdapter row holder by finding each view by id in the row
 * view and checking its type, and clears them all in unbind. The holder is kept in a field so
 * unbind can reach it. Nulling that field before the views are cleared makes a repeated unbind
 * throw instead of running twice.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, because it reads views from the inflated row hierarchy.
   */
  @UiThread
  public PigAdapter$ViewHolder_ViewBinding(PigAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id, or the view is not of the requested
    // class, construction fails, and the quoted field name is used in the error text.
    target.mItemPigIvIcon = Utils.findRequiredViewAsType(source, R.id.item_pig_iv_icon, "field 'mItemPigIvIcon'", ImageView.class);
    target.mItemPigTvName = Utils.findRequiredViewAsType(source, R.id.item_pig_tv_name, "field 'mItemPigTvName'", TextView.class);
    target.mItemPigTvAddress = Utils.findRequiredViewAsType(source, R.id.item_pig_tv_address, "field 'mItemPigTvAddress'", TextView.class);
    target.mItemPigTvTime = Utils.findRequiredViewAsType(source, R.id.item_pig_tv_time, "field 'mItemPigTvTime'", TextView.class);
    // Containers are checked as LinearLayout or RelativeLayout, so changing their tags in the row
    // layout means changing these classes too.
    target.mItemPigLl = Utils.findRequiredViewAsType(source, R.id.item_pig_ll, "field 'mItemPigLl'", LinearLayout.class);
    target.mItemPigIvEvaluation = Utils.findRequiredViewAsType(source, R.id.item_pig_iv_evaluation, "field 'mItemPigIvEvaluation'", ImageView.class);
    target.mItemPigTvEvaluation = Utils.findRequiredViewAsType(source, R.id.item_pig_tv_evaluation, "field 'mItemPigTvEvaluation'", TextView.class);
    target.mItemPigLlEvaluation = Utils.findRequiredViewAsType(source, R.id.item_pig_ll_evaluation, "field 'mItemPigLlEvaluation'", LinearLayout.class);
    target.mItemPigIvPraise = Utils.findRequiredViewAsType(source, R.id.item_pig_iv_praise, "field 'mItemPigIvPraise'", ImageView.class);
    target.mItemPigTvPraise = Utils.findRequiredViewAsType(source, R.id.item_pig_tv_praise, "field 'mItemPigTvPraise'", TextView.class);
    target.mItemPigLlPraise = Utils.findRequiredViewAsType(source, R.id.item_pig_ll_praise, "field 'mItemPigLlPraise'", LinearLayout.class);
    target.mItemPigTvQuestion = Utils.findRequiredViewAsType(source, R.id.item_pig_tv_question, "field 'mItemPigTvQuestion'", TextView.class);
    target.mItemPigRl = Utils.findRequiredViewAsType(source, R.id.item_pig_rl, "field 'mItemPigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigAdapter.ViewHolder target = this.target;
    // unbind may succeed only once for each binding object. Any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views once it is unbound.
    target.mItemPigIvIcon = null;
    target.mItemPigTvName = null;
    target.mItemPigTvAddress = null;
    target.mItemPigTvTime = null;
    target.mItemPigLl = null;
    target.mItemPigIvEvaluation = null;
    target.mItemPigTvEvaluation = null;
    target.mItemPigLlEvaluation = null;
    target.mItemPigIvPraise = null;
    target.mItemPigTvPraise = null;
    target.mItemPigLlPraise = null;
    target.mItemPigTvQuestion = null;
    target.mItemPigRl = null;
  }
}
