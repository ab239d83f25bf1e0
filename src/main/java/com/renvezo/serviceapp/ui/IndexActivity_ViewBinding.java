/*
 * Connects IndexActivity's annotated view fields and its onClick handler to the views of the
 * inflated layout. ButterKnife.bind in IndexActivity.onCreate creates it and returns it as the
 * Unbinder. The constructor looks up and casts each view; for the four tab containers it also
 * installs click listeners that forward to onClick. unbind reverses all of it once.
 */
package com.renvezo.serviceapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private IndexActivity target;

  /**
   * The four tab containers are held in view2131231195, view2131231193, view2131231198 and
   * view2131231196 only so that unbind can remove their click listeners.
   */
  private View view2131231195;

  private View view2131231193;

  private View view2131231198;

  private View view2131231196;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // With only an activity given, the window's decor view is the root that is searched, so
    // setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception naming the field, so a layout
    // change that drops one of these views fails at bind time.
    target.mainIvMessages = Utils.findRequiredViewAsType(source, R.id.main_iv_messages, "field 'mainIvMessages'", ImageView.class);
    target.mainTvMessages = Utils.findRequiredViewAsType(source, R.id.main_tv_messages, "field 'mainTvMessages'", TextView.class);
    // Each clickable container is found once, cast for its field, and given a debouncing listener
    // that passes the click on to IndexActivity.onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.main_ll_messages, "field 'mainLlMessages' and method 'onClick'");
    target.mainLlMessages = Utils.castView(view, R.id.main_ll_messages, "field 'mainLlMessages'", RelativeLayout.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainIvContacts = Utils.findRequiredViewAsType(source, R.id.main_iv_contacts, "field 'mainIvContacts'", ImageView.class);
    target.mainTvContacts = Utils.findRequiredViewAsType(source, R.id.main_tv_contacts, "field 'mainTvContacts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_ll_contacts, "field 'mainLlContacts' and method 'onClick'");
    target.mainLlContacts = Utils.castView(view, R.id.main_ll_contacts, "field 'mainLlContacts'", LinearLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainIvPersonnel = Utils.findRequiredViewAsType(source, R.id.main_iv_personnel, "field 'mainIvPersonnel'", ImageView.class);
    target.mainTvPersonnel = Utils.findRequiredViewAsType(source, R.id.main_tv_personnel, "field 'mainTvPersonnel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_ll_personnel, "field 'mainLlPersonnel' and method 'onClick'");
    target.mainLlPersonnel = Utils.castView(view, R.id.main_ll_personnel, "field 'mainLlPersonnel'", LinearLayout.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainIvMine = Utils.findRequiredViewAsType(source, R.id.main_iv_mine, "field 'mainIvMine'", ImageView.class);
    target.mainTvMine = Utils.findRequiredViewAsType(source, R.id.main_tv_mine, "field 'mainTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_ll_mine, "field 'mainLlMine' and method 'onClick'");
    target.mainLlMine = Utils.castView(view, R.id.main_ll_mine, "field 'mainLlMine'", LinearLayout.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without click handling; main_ll_content is the container that the tab fragments are
    // added to.
    target.mainLlNavigation = Utils.findRequiredViewAsType(source, R.id.main_ll_navigation, "field 'mainLlNavigation'", LinearLayout.class);
    target.mainLlContent = Utils.findRequiredViewAsType(source, R.id.main_ll_content, "field 'mainLlContent'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // unbind can run only once, and a second call throws. It nulls every bound field on the
    // activity and detaches the four click listeners, so the views no longer reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIvMessages = null;
    target.mainTvMessages = null;
    target.mainLlMessages = null;
    target.mainIvContacts = null;
    target.mainTvContacts = null;
    target.mainLlContacts = null;
    target.mainIvPersonnel = null;
    target.mainTvPersonnel = null;
    target.mainLlPersonnel = null;
    target.mainIvMine = null;
    target.mainTvMine = null;
    target.mainLlMine = null;
    target.mainLlNavigation = null;
    target.mainLlContent = null;
    target.tvNum = null;

    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
