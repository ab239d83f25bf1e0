/*
 * Connects a ConferenceNewsAdapter.ViewHolder to its item view. The constructor looks up the
 * required LinearLayout by id and stores it in the holder's field. unbind later nulls that field
 * and drops the holder reference, and it may run only once for each binding instance.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class ConferenceNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConferenceNewsAdapter.ViewHolder target;

  @UiThread
  public ConferenceNewsAdapter$ViewHolder_ViewBinding(ConferenceNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemConferenceNewsListLayout = Utils.findRequiredViewAsType(source, R.id.item_conference_news_list_layout, "field 'itemConferenceNewsListLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceNewsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemConferenceNewsListLayout = null;
  }
}
