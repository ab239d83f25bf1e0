/*
 * Connects an OutputRecordingAdapter.DrecordingViewHolder to the five text views of an event
 * record row: event name, quantity, date, creator and status flag. The constructor finds each view
 * by id in the source view and assigns it to the holder. unbind drops the holder reference and
 * nulls every field, and it refuses a second call.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class OutputRecordingAdapter$DrecordingViewHolder_ViewBinding implements Unbinder {
  private OutputRecordingAdapter.DrecordingViewHolder target;

  @UiThread
  public OutputRecordingAdapter$DrecordingViewHolder_ViewBinding(OutputRecordingAdapter.DrecordingViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the passed view, or the lookup fails and names the missing field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutputRecordingAdapter.DrecordingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets the null check above catch repeated unbind calls.
    this.target = null;

    target.mTvName = null;
    target.mTvWeight = null;
    target.mTvTime = null;
    target.mTvUserName = null;
    target.mTvFlag = null;
  }
}
