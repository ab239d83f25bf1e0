/*
 * Connects an EarViewHolder to the three TextViews of a row. The constructor looks up each id in
 * the source view and stores it in the holder's field, and unbind() drops those references again.
 * unbind() can succeed only once per binding; a second call finds target null and throws
 * IllegalStateException.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SeedsQueryPigsAdapter$EarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SeedsQueryPigsAdapter.EarViewHolder target;

  @UiThread
  public SeedsQueryPigsAdapter$EarViewHolder_ViewBinding(SeedsQueryPigsAdapter.EarViewHolder target,
      View source) {
    this.target = target;

    target.mTvGrades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'mTvGrades'", TextView.class);
    target.mTvHerd = Utils.findRequiredViewAsType(source, R.id.tv_herd, "field 'mTvHerd'", TextView.class);
    target.mTvPigGery = Utils.findRequiredViewAsType(source, R.id.tv_pig_gery, "field 'mTvPigGery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedsQueryPigsAdapter.EarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGrades = null;
    target.mTvHerd = null;
    target.mTvPigGery = null;
  }
}
