/*
 * Assigns GuideActivity's pager, indicator container and enter button from the decor view or a
 * given root, and routes the button's clicks to target.onClick. unbind nulls those fields and
 * detaches the listener, and may run only once.
 */
package com.renvezo.serviceapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

/**
 * Binds GuideActivity's pager, page indicators and the enter button.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideEnterSureTvView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    target.guideIndicatorLl = Utils.findRequiredViewAsType(source, R.id.guide_indicator_ll, "field 'guideIndicatorLl'", LinearLayout.class);
    // The enter button is both a field and the click target, so one required lookup serves both,
    // and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.guide_enter_sure_tv, "field 'guideEnterSureTv' and method 'onClick'");
    target.guideEnterSureTv = Utils.castView(view, R.id.guide_enter_sure_tv, "field 'guideEnterSureTv'", TextView.class);
    guideEnterSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument, so the handler cannot tell which view was pressed; only
        // this one is wired to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;
    target.guideIndicatorLl = null;
    target.guideEnterSureTv = null;

    guideEnterSureTvView.setOnClickListener(null);
    guideEnterSureTvView = null;
  }
}
