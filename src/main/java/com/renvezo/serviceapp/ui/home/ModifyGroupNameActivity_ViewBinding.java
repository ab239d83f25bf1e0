/*
 * Links ModifyGroupNameActivity's fields to views in its window. The back layout and the commit
 * button get debounced listeners that call the same onClick, so that method must tell them apart
 * by view. Both views are also kept in this object so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.renvezo.serviceapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

/**
 * Binds ModifyGroupNameActivity's views; back and commit go to onClick.
 */
public class ModifyGroupNameActivity_ViewBinding implements Unbinder {
  private ModifyGroupNameActivity target;

  private View baseBackLayoutView;
  private View btnCommitView;

  @UiThread
  public ModifyGroupNameActivity_ViewBinding(ModifyGroupNameActivity target) {
    // The one-argument form binds against the activity's decor view, so ids are looked up across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGroupNameActivity_ViewBinding(final ModifyGroupNameActivity target, View source) {
    this.target = target;

    View view;
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    // Views that also take a listener are fetched as plain Views first. The same object is cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "field 'baseBackLayout' and method 'onClick'");
    target.baseBackLayout = Utils.castView(view, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    baseBackLayoutView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    ModifyGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseTitleTv = null;
    target.etGroupName = null;
    target.btnCommit = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    baseBackLayoutView.setOnClickListener(null);
    baseBackLayoutView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
