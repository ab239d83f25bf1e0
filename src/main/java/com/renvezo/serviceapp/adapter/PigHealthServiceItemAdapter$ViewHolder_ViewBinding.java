/*
 * Wires the views of one service item row into a PigHealthServiceItemAdapter.ViewHolder and later
 * releases them. The constructor fetches seven views by id from the row's root, each with a class
 * check, and stores them on the holder. unbind clears the holder reference first and then those
 * seven fields.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class PigHealthServiceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PigHealthServiceItemAdapter.ViewHolder target;

  @UiThread
  public PigHealthServiceItemAdapter$ViewHolder_ViewBinding(PigHealthServiceItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the field, so the
    // item_pig_health_service layout must supply every id listed here.
    target.itemPigHealthTopLl = Utils.findRequiredViewAsType(source, R.id.item_pig_health_top_ll, "field 'itemPigHealthTopLl'", LinearLayout.class);
    target.itemPigHealthTypeNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_type_name_tv, "field 'itemPigHealthTypeNameTv'", TextView.class);
    target.itemPigHealthItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_item_name_tv, "field 'itemPigHealthItemNameTv'", TextView.class);
    target.itemPigHealthIsReadIv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_isRead_iv, "field 'itemPigHealthIsReadIv'", ImageView.class);
    target.itemPigHealthIsReadLl = Utils.findRequiredViewAsType(source, R.id.item_pig_health_isRead_ll, "field 'itemPigHealthIsReadLl'", LinearLayout.class);
    target.itemPigHealthIsTestIv = Utils.findRequiredViewAsType(source, R.id.item_pig_health_isTest_iv, "field 'itemPigHealthIsTestIv'", ImageView.class);
    target.itemPigHealthIsTestLl = Utils.findRequiredViewAsType(source, R.id.item_pig_health_isTest_ll, "field 'itemPigHealthIsTestLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigHealthServiceItemAdapter.ViewHolder target = this.target;
    // The null check guards against repeat calls: target is cleared on the first unbind, so a
    // second one throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPigHealthTopLl = null;
    target.itemPigHealthTypeNameTv = null;
    target.itemPigHealthItemNameTv = null;
    target.itemPigHealthIsReadIv = null;
    target.itemPigHealthIsReadLl = null;
    target.itemPigHealthIsTestIv = null;
    target.itemPigHealthIsTestLl = null;
  }
}
