/*
 * Binds the views of a GroupSettingActivity: fifteen go into the activity's fields, and four of
 * them also send clicks to its single onClick(View). Those four are the back layout, the name
 * text, the delete text, and the commit button. The constructor finds every view in the given
 * source tree and throws on the first one that is missing. unbind nulls all fifteen fields,
 * removes the four listeners, and throws if it is called again.
 */
package com.renvezo.serviceapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the binder as already
   * unbound.
   */
  private GroupSettingActivity target;

  /**
   * The four View fields keep the click-target views only so that unbind can clear their
   * listeners.
   */
  private View view2131230775;

  private View view2131231576;

  private View view2131231528;

  private View view2131230803;

  @UiThread
  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // Searches from the decor view, so the activity's layout must already be set before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    this.target = target;

    View view;
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    // Looked up once and then cast, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "field 'baseBackLayout' and method 'onClick'");
    target.baseBackLayout = Utils.castView(view, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    view2131230775 = view;
    // DebouncingOnClickListener forwards to doClick and drops extra taps until its reset has run
    // on the main thread. The activity's onClick has to tell the four sources apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    // The option layout is bound as a field only, so taps on it are not routed to onClick here.
    target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onClick'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to Button, so a commit view of any other type makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found without a type check, so any View subclass with this id is accepted.
    target.vDelect = Utils.findRequiredView(source, R.id.v_delect, "field 'vDelect'");
    target.llDelect = Utils.findRequiredViewAsType(source, R.id.ll_delect, "field 'llDelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSettingActivity target = this.target;
    // A second unbind call lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that runs after unbind sees null in all fifteen fields.
    target.baseBackIv = null;
    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseTitleTv = null;
    target.baseOptionIv = null;
    target.baseOptionTv = null;
    target.baseOptionLayout = null;
    target.commontTopTitleLl = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rv = null;
    target.tvDelect = null;
    target.btnCommit = null;
    target.vDelect = null;
    target.llDelect = null;

    // Clearing each listener stops the view from keeping the activity alive through the listener's
    // reference to target.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
