/*
 * Fills the fragment's rv, xrv and etClear fields from views found in source. unbind() drops those
 * references so the fragment no longer holds the views, and it throws if called again.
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
 * Binds PersonnelListFragment's list, refresh view and search field.
 */
public class PersonnelListFragment_ViewBinding implements Unbinder {
  private PersonnelListFragment target;

  @UiThread
  public PersonnelListFragment_ViewBinding(PersonnelListFragment target, View source) {
    this.target = target;

    // Each of the three ids must be present in source with the declared class, or binding stops
    // with an exception before the remaining fields are set.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRefreshView.class);
    target.etClear = Utils.findRequiredViewAsType(source, R.id.et_clear, "field 'etClear'", SearchEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.xrv = null;
    target.etClear = null;
  }
}
