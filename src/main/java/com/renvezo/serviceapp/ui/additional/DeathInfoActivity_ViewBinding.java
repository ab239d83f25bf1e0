/*
 * Wires a DeathInfoActivity to its layout with ButterKnife. The constructor finds the picture
 * previewer and three text views and stores them in the activity's fields. It then attaches
 * debounced click listeners that send taps on the company, batch and event rows and on the save
 * button to the activity's single onClick. It keeps the clickable views so that unbind can detach
 * their listeners. unbind may run only once, and after it the activity's bound fields are null.
 */
package com.renvezo.serviceapp.ui.additional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.PicturesGridPreviewer;

public class DeathInfoActivity_ViewBinding implements Unbinder {
  private DeathInfoActivity target;

  /**
   * Held only so unbind can clear each listener; the text views get no listener and are not kept
   * here.
   */
  private View llCompanyView;
  private View llBatchView;
  private View llEventView;
  private View btnSaveView;

  @UiThread
  public DeathInfoActivity_ViewBinding(DeathInfoActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeathInfoActivity_ViewBinding(final DeathInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mPreviewer = Utils.findRequiredViewAsType(source, R.id.pgp_info, "field 'mPreviewer'", PicturesGridPreviewer.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'mTvEvent'", TextView.class);
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // rows fails here rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    llCompanyView = view;
    // All four listeners call the same onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch, "method 'onClick'");
    llBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event, "method 'onClick'");
    llEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    DeathInfoActivity target = this.target;
    // A second unbind finds target already nulled and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewer = null;
    target.mTvCompany = null;
    target.mTvBatch = null;
    target.mTvEvent = null;

    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llBatchView.setOnClickListener(null);
    llBatchView = null;
    llEventView.setOnClickListener(null);
    llEventView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
