/*
 * Connects the views of GroupPersonnelActivity's layout to its fields and sends taps on the back
 * and option bars to its onClick, then undoes all of that in unbind. The constructor looks up each
 * required view by id and checks its type. It also keeps its own handle on the two clickable
 * layouts so their listeners can be removed later. unbind may run only once; after it, the
 * activity's view fields are null and must not be touched.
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

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;

public class GroupPersonnelActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private GroupPersonnelActivity target;

  /**
   * Kept apart from target.baseBackLayout so the listener can still be detached after the target's
   * fields have been nulled.
   */
  private View baseBackLayoutView;
  private View baseOptionLayoutView;

  @UiThread
  public GroupPersonnelActivity_ViewBinding(GroupPersonnelActivity target) {
    // With no explicit root view, lookups search the whole window, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPersonnelActivity_ViewBinding(final GroupPersonnelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout change therefore fails here instead of showing up later as a null
    // field.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back_layout, "field 'baseBackLayout' and method 'onClick'");
    target.baseBackLayout = Utils.castView(view, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    baseBackLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'baseOptionLayout' and method 'onClick'");
    target.baseOptionLayout = Utils.castView(view, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    baseOptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPersonnelActivity target = this.target;
    // Throwing makes a double unbind visible. Clearing target before the fields keeps every later
    // call on this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.baseBackIv = null;
    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseOptionIv = null;
    target.baseOptionTv = null;
    target.baseOptionLayout = null;
    target.commontTopTitleLl = null;
    target.rv = null;
    target.xrv = null;

    // Removing the listeners drops their reference to the activity, so a view that outlives it
    // cannot keep it reachable.
    baseBackLayoutView.setOnClickListener(null);
    baseBackLayoutView = null;
    baseOptionLayoutView.setOnClickListener(null);
    baseOptionLayoutView = null;
  }
}
