/*
 * Looks up the activity's title text, option layout and message list in the given root view and
 * stores them in the activity's fields. It also makes a click on the back layout call the
 * activity's onClick(). unbind() undoes both and may run only once per binding.
 */
package com.renvezo.serviceapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

/**
 * Binds MyMessageActivity's title, message list and back button.
 */
public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View baseBackLayoutView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Using the window's decor view as the root lets every lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    target.myMessageListRlv = Utils.findRequiredViewAsType(source, R.id.my_message_list_rlv, "field 'myMessageListRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onClick'");
    // Kept so that unbind() can remove the click listener from this same view.
    baseBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind() throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.baseOptionLayout = null;
    target.myMessageListRlv = null;

    baseBackLayoutView.setOnClickListener(null);
    baseBackLayoutView = null;
  }
}
