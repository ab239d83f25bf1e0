/*
 * Fills the disease-name TextView and the value EditText of a MoreRecordsAdapter.ViewHolder from
 * an inflated row, and nulls them on unbind. A second unbind throws IllegalStateException.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class MoreRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreRecordsAdapter.ViewHolder target;

  @UiThread
  public MoreRecordsAdapter$ViewHolder_ViewBinding(MoreRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvDiarrhea = Utils.findRequiredViewAsType(source, R.id.tv_diarrhea, "field 'mTvDiarrhea'", TextView.class);
    // The EditText lives under id tv_diarrhea_value. A missing id, or a view of another class,
    // makes this lookup throw.
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.tv_diarrhea_value, "field 'mEtValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiarrhea = null;
    target.mEtValue = null;
  }
}
