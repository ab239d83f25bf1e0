/*
 * Binds the two text views of a batch row holder by looking each up by id in the row view and
 * storing it in the holder's fields; unbind later clears those fields.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class BatchManagementAdapter$BatchManagementViewHolder_ViewBinding implements Unbinder {
  private BatchManagementAdapter.BatchManagementViewHolder target;

  @UiThread
  public BatchManagementAdapter$BatchManagementViewHolder_ViewBinding(BatchManagementAdapter.BatchManagementViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.mTvBatchId = Utils.findRequiredViewAsType(source, R.id.tv_batchId, "field 'mTvBatchId'", TextView.class);
    target.mTvPiggery = Utils.findRequiredViewAsType(source, R.id.tv_piggery, "field 'mTvPiggery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchManagementAdapter.BatchManagementViewHolder target = this.target;
    // Bindings can be cleared only once: target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBatchId = null;
    target.mTvPiggery = null;
  }
}
