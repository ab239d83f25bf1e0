/*
 * Connects AccountInfoActivity's annotated view fields and its onClick handler to views in a
 * layout, and undoes that in unbind. The constructor must run after the activity's content view is
 * set, because each lookup throws if its view is absent. unbind may run once, and afterwards the
 * activity's view fields are null.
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

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View llCompanyView;
  private View btnSaveView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mKaoCha = Utils.findRequiredViewAsType(source, R.id.pgp_kaocha, "field 'mKaoCha'", PicturesGridPreviewer.class);
    target.mYanghu = Utils.findRequiredViewAsType(source, R.id.pgp_yanghu, "field 'mYanghu'", PicturesGridPreviewer.class);
    target.mBumen = Utils.findRequiredViewAsType(source, R.id.pgp_bumen, "field 'mBumen'", PicturesGridPreviewer.class);
    target.mDuanxin = Utils.findRequiredViewAsType(source, R.id.pgp_duanxin, "field 'mDuanxin'", PicturesGridPreviewer.class);
    target.mQiyang = Utils.findRequiredViewAsType(source, R.id.pgp_qiyang, "field 'mQiyang'", PicturesGridPreviewer.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    llCompanyView = view;
    // DebouncingOnClickListener suppresses a click that arrives immediately after another, which
    // keeps repeated rapid taps from reaching onClick back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind fails fast rather than touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKaoCha = null;
    target.mYanghu = null;
    target.mBumen = null;
    target.mDuanxin = null;
    target.mQiyang = null;
    target.mTvCompany = null;

    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
