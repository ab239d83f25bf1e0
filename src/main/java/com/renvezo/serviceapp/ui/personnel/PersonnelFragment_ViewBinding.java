/*
 * Binds PersonnelFragment's annotated view fields to views found by id under the given root view,
 * and routes clicks on base_option_layout to target.onClick through a DebouncingOnClickListener.
 * Each lookup is required, so a missing id or a view of the wrong type fails at bind time rather
 * than later. unbind nulls every bound field and removes the click listener; a second call throws
 * IllegalStateException.
 */
package com.renvezo.serviceapp.ui.personnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PersonnelFragment_ViewBinding implements Unbinder {
  private PersonnelFragment target;

  /**
   * Keeps the option layout so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131230780;

  @UiThread
  public PersonnelFragment_ViewBinding(final PersonnelFragment target, View source) {
    this.target = target;

    View view;
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    // Found once and used both as the bound field and as the click source.
    view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'baseOptionLayout' and method 'onClick'");
    target.baseOptionLayout = Utils.castView(view, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    view2131230780 = view;
    // The debouncing listener drops a repeated click that arrives too soon after the previous one,
    // so a double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.tabPersonnel = Utils.findRequiredViewAsType(source, R.id.tab_personnel, "field 'tabPersonnel'", TabLayout.class);
    target.vpPersonnel = Utils.findRequiredViewAsType(source, R.id.vp_personnel, "field 'vpPersonnel'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelFragment target = this.target;
    // A null target means unbind has already run, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackIv = null;
    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseTitleTv = null;
    target.baseOptionIv = null;
    target.baseOptionTv = null;
    target.baseOptionLayout = null;
    target.commontTopTitleLl = null;
    target.tabPersonnel = null;
    target.vpPersonnel = null;

    // Removing the listener drops the reference to the fragment held by the click callback.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
