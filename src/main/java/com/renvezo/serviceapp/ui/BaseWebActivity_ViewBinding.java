/*
 * Assigns BaseWebActivity's views to its fields when constructed and clears them in unbind. The
 * one-argument constructor searches the activity's decor view. Each lookup is a required one, so a
 * layout missing any of these ids throws an exception naming the field instead of leaving it null.
 * The back button's clicks go to target.onClick.
 */
package com.renvezo.serviceapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.ProgressWebView;

/**
 * Binds BaseWebActivity's title bar, web view and back button (img_type_item_back, which finishes the screen).
 */
public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this view.
   */
  private View imgTypeItemBackView;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    target.baseWebView = Utils.findRequiredViewAsType(source, R.id.base_web_view, "field 'baseWebView'", ProgressWebView.class);
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_type_item_back, "method 'onClick'");
    imgTypeItemBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // unbind works once: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.baseOptionLayout = null;
    target.baseWebView = null;
    target.commontTopTitleLl = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    imgTypeItemBackView.setOnClickListener(null);
    imgTypeItemBackView = null;
  }
}
