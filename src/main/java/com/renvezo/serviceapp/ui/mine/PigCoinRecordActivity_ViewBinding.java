/*
 * Connects PigCoinRecordActivity's annotated fields to views found by id, and routes clicks on the
 * back layout to its onClick. The constructor fills each field from a root view. unbind reverses
 * this: it nulls those fields, removes the click listener and clears the target, so calling it a
 * second time throws. The one-argument form uses the window's decor view as the root, so the
 * activity's content view must already be set.
 */
package com.renvezo.serviceapp.ui.mine;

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

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;

public class PigCoinRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private PigCoinRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor installed.
   */
  private View baseBackLayoutView;

  @UiThread
  public PigCoinRecordActivity_ViewBinding(PigCoinRecordActivity target) {
    // Searches the whole window, so it works only after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PigCoinRecordActivity_ViewBinding(final PigCoinRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // so every bound id must exist in the activity's layout.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    // Looked up as a plain View first because the same view serves both a field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "field 'baseBackLayout' and method 'onClick'");
    target.baseBackLayout = Utils.castView(view, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    baseBackLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.rvCoin = Utils.findRequiredViewAsType(source, R.id.rv_coin, "field 'rvCoin'", RecyclerView.class);
    target.xrvCoin = Utils.findRequiredViewAsType(source, R.id.xrv_coin, "field 'xrvCoin'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigCoinRecordActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.baseOptionLayout = null;
    target.baseBackIv = null;
    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseOptionIv = null;
    target.baseOptionTv = null;
    target.commontTopTitleLl = null;
    target.rvCoin = null;
    target.xrvCoin = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds the
    // released target.
    baseBackLayoutView.setOnClickListener(null);
    baseBackLayoutView = null;
  }
}
