/*
 * Fills the six view fields of a MyReportListAdapter row holder by finding each view by id in the
 * row view, and clears them again in unbind. The holder is kept in a field so unbind can reach it.
 * unbind nulls that field before clearing the views, so a second call throws instead of clearing
 * twice.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class MyReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReportListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, because it reads views straight from the inflated row hierarchy.
   */
  @UiThread
  public MyReportListAdapter$ViewHolder_ViewBinding(MyReportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: if the id is missing or the view has another class,
    // construction fails, and the quoted field name is used in that error.
    target.itemReportCodeTv = Utils.findRequiredViewAsType(source, R.id.item_report_code_tv, "field 'itemReportCodeTv'", TextView.class);
    target.itemReportDateTv = Utils.findRequiredViewAsType(source, R.id.item_report_date_tv, "field 'itemReportDateTv'", TextView.class);
    target.itemReportStatusTv = Utils.findRequiredViewAsType(source, R.id.item_report_status_tv, "field 'itemReportStatusTv'", TextView.class);
    target.itemReportLookTv = Utils.findRequiredViewAsType(source, R.id.item_report_look_tv, "field 'itemReportLookTv'", TextView.class);
    target.itemReportEvaluatTv = Utils.findRequiredViewAsType(source, R.id.item_report_evaluat_tv, "field 'itemReportEvaluatTv'", TextView.class);
    // The divider is bound as a plain View because the adapter only toggles its visibility.
    target.itemReportLine = Utils.findRequiredView(source, R.id.item_report_line, "field 'itemReportLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemReportCodeTv = null;
    target.itemReportDateTv = null;
    target.itemReportStatusTv = null;
    target.itemReportLookTv = null;
    target.itemReportEvaluatTv = null;
    target.itemReportLine = null;
  }
}
