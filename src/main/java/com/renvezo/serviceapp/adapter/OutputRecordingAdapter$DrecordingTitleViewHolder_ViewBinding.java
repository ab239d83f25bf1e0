/*
 * Connects an OutputRecordingAdapter.DrecordingTitleViewHolder, the sticky batch header, to its
 * batch and name text views. The constructor resolves both views by id from the source view.
 * unbind clears the holder reference first, then both fields.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class OutputRecordingAdapter$DrecordingTitleViewHolder_ViewBinding implements Unbinder {
  private OutputRecordingAdapter.DrecordingTitleViewHolder target;

  @UiThread
  public OutputRecordingAdapter$DrecordingTitleViewHolder_ViewBinding(OutputRecordingAdapter.DrecordingTitleViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the header layout, or construction fails with a message naming the
    // field.
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutputRecordingAdapter.DrecordingTitleViewHolder target = this.target;
    // Calling unbind twice throws, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBatch = null;
    target.mTvName = null;
  }
}
