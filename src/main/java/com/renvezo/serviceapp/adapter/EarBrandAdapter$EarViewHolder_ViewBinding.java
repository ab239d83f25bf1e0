/*
 * Connects the three text views of an EarBrandAdapter row holder to their ids when ButterKnife
 * binds it, and nulls them again in unbind, which may be called only once.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class EarBrandAdapter$EarViewHolder_ViewBinding implements Unbinder {
  private EarBrandAdapter.EarViewHolder target;

  @UiThread
  public EarBrandAdapter$EarViewHolder_ViewBinding(EarBrandAdapter.EarViewHolder target,
      View source) {
    this.target = target;

    // Each of the three ids must exist in item_ear_brand as a TextView, or this required lookup
    // throws.
    target.mTvGrades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'mTvGrades'", TextView.class);
    target.mTvHerd = Utils.findRequiredViewAsType(source, R.id.tv_herd, "field 'mTvHerd'", TextView.class);
    target.mTvPigGery = Utils.findRequiredViewAsType(source, R.id.tv_pig_gery, "field 'mTvPigGery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarBrandAdapter.EarViewHolder target = this.target;
    // target is cleared on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGrades = null;
    target.mTvHerd = null;
    target.mTvPigGery = null;
  }
}
