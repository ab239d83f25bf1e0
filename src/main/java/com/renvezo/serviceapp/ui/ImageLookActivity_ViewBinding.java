/*
 * Sets ImageLookActivity.vpImg from the given root, or from the activity's decor view, and nulls
 * it again on unbind. With no click handlers, the target is the only reference kept.
 */
package com.renvezo.serviceapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

/**
 * Binds ImageLookActivity's image pager.
 */
public class ImageLookActivity_ViewBinding implements Unbinder {
  private ImageLookActivity target;

  @UiThread
  public ImageLookActivity_ViewBinding(ImageLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLookActivity_ViewBinding(ImageLookActivity target, View source) {
    this.target = target;

    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLookActivity target = this.target;
    // A second unbind call throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImg = null;
  }
}
