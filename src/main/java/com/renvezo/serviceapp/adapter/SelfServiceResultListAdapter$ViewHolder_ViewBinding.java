/*
 * Binds the four text views of a self-service result row to the fields of its view holder, and
 * clears them again on unbind. The constructor looks up each view by id under the given root view.
 * The string passed with each lookup names the field, for use in the error raised when that view
 * is missing or has the wrong type. Once unbind has run, the holder's views are null and the
 * binding object cannot be reused.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SelfServiceResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null marks the binding as already
   * released.
   */
  private SelfServiceResultListAdapter.ViewHolder target;

  @UiThread
  public SelfServiceResultListAdapter$ViewHolder_ViewBinding(SelfServiceResultListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemSelfServicePositionTv = Utils.findRequiredViewAsType(source, R.id.item_self_service_position_tv, "field 'itemSelfServicePositionTv'", TextView.class);
    target.itemSelfServiceTitleTv = Utils.findRequiredViewAsType(source, R.id.item_self_service_title_tv, "field 'itemSelfServiceTitleTv'", TextView.class);
    target.itemSelfServiceScoreTv = Utils.findRequiredViewAsType(source, R.id.item_self_service_score_tv, "field 'itemSelfServiceScoreTv'", TextView.class);
    target.itemSelfServiceContentTv = Utils.findRequiredViewAsType(source, R.id.item_self_service_content_tv, "field 'itemSelfServiceContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfServiceResultListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call always hits the
    // check above.
    this.target = null;

    target.itemSelfServicePositionTv = null;
    target.itemSelfServiceTitleTv = null;
    target.itemSelfServiceScoreTv = null;
    target.itemSelfServiceContentTv = null;
  }
}
