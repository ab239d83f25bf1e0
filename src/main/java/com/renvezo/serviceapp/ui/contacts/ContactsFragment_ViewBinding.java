/*
 * Connects ContactsFragment's @BindView fields to views in an inflated layout and later
 * disconnects them. The constructor fills each field from the source view by ID and type. unbind
 * clears the fields again and may be called only once per binding.
 */
package com.renvezo.serviceapp.ui.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.SearchEditText;
import com.renvezo.serviceapp.view.SideBar;

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private ContactsFragment target;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name
    // appears in the error raised when it does not.
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.etClear = Utils.findRequiredViewAsType(source, R.id.et_clear, "field 'etClear'", SearchEditText.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second call fails here instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

    // Nulling every field lets the fragment drop its references to the old view tree, so any use
    // of these fields after this point finds null.
    target.baseBackIv = null;
    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseTitleTv = null;
    target.baseOptionIv = null;
    target.baseOptionTv = null;
    target.baseOptionLayout = null;
    target.commontTopTitleLl = null;
    target.etClear = null;
    target.rvContacts = null;
    target.tvDialog = null;
    target.sideBar = null;
    target.xrv = null;
  }
}
