/*
 * Binds the three text views of an ear-tag row to the fields of its view holder by id, and nulls
 * them on unbind. Calling unbind a second time throws, because the first call drops the stored
 * target.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SemenQueryPigsAdapter$EarViewHolder_ViewBinding implements Unbinder {
  private SemenQueryPigsAdapter.EarViewHolder target;

  @UiThread
  public SemenQueryPigsAdapter$EarViewHolder_ViewBinding(SemenQueryPigsAdapter.EarViewHolder target,
      View source) {
    this.target = target;

    target.mTvGrades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'mTvGrades'", TextView.class);
    target.mTvHerd = Utils.findRequiredViewAsType(source, R.id.tv_herd, "field 'mTvHerd'", TextView.class);
    target.mTvPigGery = Utils.findRequiredViewAsType(source, R.id.tv_pig_gery, "field 'mTvPigGery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SemenQueryPigsAdapter.EarViewHolder target = this.target;
    // Guards against a second unbind, since the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGrades = null;
    target.mTvHerd = null;
    target.mTvPigGery = null;
  }
}
