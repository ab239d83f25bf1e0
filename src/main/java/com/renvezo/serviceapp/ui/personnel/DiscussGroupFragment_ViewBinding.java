/*
 * Copies the search field, RecyclerView and XRefreshView out of the given root view into the
 * fragment's fields, and clears them again in unbind(). A second unbind() call throws, because
 * target is already null by then.
 */
package com.renvezo.serviceapp.ui.personnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.SearchEditText;

/**
 * Binds DiscussGroupFragment's search field, list and refresh view.
 */
public class DiscussGroupFragment_ViewBinding implements Unbinder {
  private DiscussGroupFragment target;

  @UiThread
  public DiscussGroupFragment_ViewBinding(DiscussGroupFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is absent or the view has another
    // class, so the layout must hold all three ids with these types.
    target.etClear = Utils.findRequiredViewAsType(source, R.id.et_clear, "field 'etClear'", SearchEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClear = null;
    target.rv = null;
    target.xrv = null;
  }
}
