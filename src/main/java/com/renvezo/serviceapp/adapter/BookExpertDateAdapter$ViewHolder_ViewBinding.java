/*
 * Attaches the single text view of a booking date row holder by id, and unbind detaches it again.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class BookExpertDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookExpertDateAdapter.ViewHolder target;

  @UiThread
  public BookExpertDateAdapter$ViewHolder_ViewBinding(BookExpertDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.bookExpertDateTimeTv = Utils.findRequiredViewAsType(source, R.id.book_expert_date_time_tv, "field 'bookExpertDateTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookExpertDateAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookExpertDateTimeTv = null;
  }
}
