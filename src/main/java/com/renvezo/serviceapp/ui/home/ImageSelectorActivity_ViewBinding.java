/*
 * Connects ImageSelectorActivity's title, option bar, image list and top bar to its fields. It
 * sends taps on the option bar and on the back bar to the activity's onClick. The constructor
 * keeps private handles to both clickable views so unbind can detach their listeners after nulling
 * the activity's fields. unbind may be called only once.
 */
package com.renvezo.serviceapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class ImageSelectorActivity_ViewBinding implements Unbinder {
  private ImageSelectorActivity target;

  /**
   * These two handles are the only way unbind can reach the clickable views, since the back layout
   * has no field in the activity.
   */
  private View baseOptionLayoutView;
  private View baseBackLayoutView;

  @UiThread
  public ImageSelectorActivity_ViewBinding(ImageSelectorActivity target) {
    // Without a root argument, lookups use the window's decor view, so the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSelectorActivity_ViewBinding(final ImageSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'baseOptionLayout' and method 'onClick'");
    target.baseOptionLayout = Utils.castView(view, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    baseOptionLayoutView = view;
    // Debounced, so a burst of taps on the option bar calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectorImageRlv = Utils.findRequiredViewAsType(source, R.id.selector_image_rlv, "field 'selectorImageRlv'", RecyclerView.class);
    target.mCommontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'mCommontTopTitleLl'", LinearLayout.class);
    // Looked up for its click only: no field is assigned, so unbind has no activity field to clear
    // for it, only the listener.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onClick'");
    baseBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectorActivity target = this.target;
    // A second call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.baseOptionIv = null;
    target.baseOptionTv = null;
    target.baseOptionLayout = null;
    target.selectorImageRlv = null;
    target.mCommontTopTitleLl = null;

    // Detaching both listeners ends their hold on the activity, so the views no longer keep it
    // alive.
    baseOptionLayoutView.setOnClickListener(null);
    baseOptionLayoutView = null;
    baseBackLayoutView.setOnClickListener(null);
    baseBackLayoutView = null;
  }
}
