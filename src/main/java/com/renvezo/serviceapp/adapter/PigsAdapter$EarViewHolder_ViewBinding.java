/*
 * Connects a PigsAdapter row holder to its layout by finding the selection mark image and the
 * three text views for ear tag, herd and house, and storing them on the holder. unbind nulls all
 * four fields and the target, so a second call throws IllegalStateException.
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

public class PigsAdapter$EarViewHolder_ViewBinding implements Unbinder {
  private PigsAdapter.EarViewHolder target;

  @UiThread
  public PigsAdapter$EarViewHolder_ViewBinding(PigsAdapter.EarViewHolder target, View source) {
    this.target = target;

    // The mark is typed as ImageView while the other three are TextView; a layout that doesn't
    // match fails here.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvGrades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'mTvGrades'", TextView.class);
    target.mTvHerd = Utils.findRequiredViewAsType(source, R.id.tv_herd, "field 'mTvHerd'", TextView.class);
    target.mTvPigGery = Utils.findRequiredViewAsType(source, R.id.tv_pig_gery, "field 'mTvPigGery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigsAdapter.EarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mTvGrades = null;
    target.mTvHerd = null;
    target.mTvPigGery = null;
  }
}
