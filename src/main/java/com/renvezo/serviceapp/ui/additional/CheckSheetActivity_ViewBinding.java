/*
 * Finds the activity's previewer and company label by id and assigns them to its fields. It also
 * routes clicks on the company row and the save button to CheckSheetActivity.onClick. unbind
 * reverses all of this once and refuses a second call.
 */
package com.renvezo.serviceapp.ui.additional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.PicturesGridPreviewer;

public class CheckSheetActivity_ViewBinding implements Unbinder {
  private CheckSheetActivity target;

  private View view2131230808;

  private View view2131230842;

  @UiThread
  public CheckSheetActivity_ViewBinding(CheckSheetActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSheetActivity_ViewBinding(final CheckSheetActivity target, View source) {
    this.target = target;

    View view;
    target.mPreviewer = Utils.findRequiredViewAsType(source, R.id.pgp_info, "field 'mPreviewer'", PicturesGridPreviewer.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.check_sheet_tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_sheet_company, "method 'onClick'");
    view2131230842 = view;
    // A debouncing listener, so a burst of taps made before the first is handled produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSheetActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewer = null;
    target.mTvCompany = null;

    // Detaching the listeners and dropping the view references lets the activity be released after
    // unbinding.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
