/*
 * Fills AccountActivity's header, user-info and action fields from views found in its window.
 * Three views get debounced click listeners: the back layout calls onBaseClick, while the commit
 * button and the change-password row both call onClick, so that method has to branch on the view.
 * Those three views are kept in this object so unbind can detach their listeners after nulling
 * every bound field. unbind may run only once.
 */
package com.renvezo.serviceapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

/**
 * Binds AccountActivity's views; back goes to onBaseClick, log-out and change-password to onClick.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View baseBackLayoutView;
  private View btnCommitView;
  private View llModifyPasswordView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binds against the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when its id is absent or the view has another
    // class. A layout missing any of these ids therefore fails at bind time.
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    // Clickable views are fetched as plain Views first, so the same object can be cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "field 'baseBackLayout' and method 'onBaseClick'");
    target.baseBackLayout = Utils.castView(view, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    baseBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseClick(p0);
      }
    });
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.mineUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.mine_user_info_layout, "field 'mineUserInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "field 'llModifyPassword' and method 'onClick'");
    // The row is bound as a RelativeLayout, so castView throws if the layout uses another class
    // for this id.
    target.llModifyPassword = Utils.castView(view, R.id.ll_modify_password, "field 'llModifyPassword'", RelativeLayout.class);
    llModifyPasswordView = view;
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
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.baseBackIv = null;
    target.baseBackLayout = null;
    target.baseBackTv = null;
    target.baseOptionTv = null;
    target.baseOptionIv = null;
    target.baseOptionLayout = null;
    target.commontTopTitleLl = null;
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.baseTitleTv = null;
    target.mineUserInfoLayout = null;
    target.btnCommit = null;
    target.llModifyPassword = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    baseBackLayoutView.setOnClickListener(null);
    baseBackLayoutView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llModifyPasswordView.setOnClickListener(null);
    llModifyPasswordView = null;
  }
}
