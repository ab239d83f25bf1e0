/*
 * Connects the four views of an EarGradesAdapter row holder to their item_operating_ear_grades
 * ids, three as TextView and one as LinearLayout. ButterKnife creates this class when the holder
 * binds, and unbind nulls the same four fields. A second unbind throws.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class EarGradesAdapter$EarViewHolder_ViewBinding implements Unbinder {
  private EarGradesAdapter.EarViewHolder target;

  @UiThread
  public EarGradesAdapter$EarViewHolder_ViewBinding(EarGradesAdapter.EarViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row layout or the view there is not a
    // TextView.
    target.mItemPigWorldOperatingEarGradesTvGrades = Utils.findRequiredViewAsType(source, R.id.item_pig_world_operating_ear_grades_tv_grades, "field 'mItemPigWorldOperatingEarGradesTvGrades'", TextView.class);
    target.mItemPigWorldOperatingEarGradesTvHerd = Utils.findRequiredViewAsType(source, R.id.item_pig_world_operating_ear_grades_tv_herd, "field 'mItemPigWorldOperatingEarGradesTvHerd'", TextView.class);
    target.mItemPigWorldOperatingEarGradesTvPigGery = Utils.findRequiredViewAsType(source, R.id.item_pig_world_operating_ear_grades_tv_pig_gery, "field 'mItemPigWorldOperatingEarGradesTvPigGery'", TextView.class);
    // The swipe container must be a LinearLayout in the layout, matching the field type in the
    // holder.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarGradesAdapter.EarViewHolder target = this.target;
    // Nulling target on the first call makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemPigWorldOperatingEarGradesTvGrades = null;
    target.mItemPigWorldOperatingEarGradesTvHerd = null;
    target.mItemPigWorldOperatingEarGradesTvPigGery = null;
    target.mSwipe = null;
  }
}
