/*
 * Attaches AdditionalInfoActivity.onClick to its five menu views and detaches it again in unbind.
 * The activity binds no fields, so the views are kept only here, so that unbind can clear their
 * listeners. The constructor must run once the layout is set, since each lookup throws if its id
 * is missing.
 */
package com.renvezo.serviceapp.ui.additional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class AdditionalInfoActivity_ViewBinding implements Unbinder {
  private AdditionalInfoActivity target;

  private View ivAccountView;
  private View ivEnterView;
  private View ivSaleView;
  private View ivDeathView;
  private View ivCheckSheetView;

  @UiThread
  public AdditionalInfoActivity_ViewBinding(AdditionalInfoActivity target) {
    // The decor view is the root of the activity's whole window, so every menu id in the layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalInfoActivity_ViewBinding(final AdditionalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_account, "method 'onClick'");
    ivAccountView = view;
    // All five listeners forward to the same onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enter, "method 'onClick'");
    ivEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sale, "method 'onClick'");
    ivSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_death, "method 'onClick'");
    ivDeathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_sheet, "method 'onClick'");
    ivCheckSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. On the first call the target is dropped before the listeners
    // are cleared, and each stored view is nulled so the binding holds no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivAccountView.setOnClickListener(null);
    ivAccountView = null;
    ivEnterView.setOnClickListener(null);
    ivEnterView = null;
    ivSaleView.setOnClickListener(null);
    ivSaleView = null;
    ivDeathView.setOnClickListener(null);
    ivDeathView = null;
    ivCheckSheetView.setOnClickListener(null);
    ivCheckSheetView = null;
  }
}
