/*
 * Wires C2CInfoActivity's layout views into its fields, sends taps on the back and option layouts
 * to its onClick method, and undoes all of this in unbind. The constructor looks up each required
 * view by id in the source view and casts it to the field's type, so a missing or mistyped view
 * fails during construction rather than later. The two clickable views are also kept in this class
 * because unbind has to reach them to drop their listeners. Construction must come before unbind,
 * and unbind can run only once.
 */
package com.renvezo.serviceapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class C2CInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private C2CInfoActivity target;

  /**
   * Back layout view, kept only so unbind can remove the click listener set in the constructor.
   */
  private View view2131230775;

  /**
   * Option layout view, kept for the same reason as the back layout view.
   */
  private View view2131230780;

  @UiThread
  public C2CInfoActivity_ViewBinding(C2CInfoActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C2CInfoActivity_ViewBinding(final C2CInfoActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener: each is looked up once
    // as a View, cast for the field, stored, and then given a listener.
    View view;
    target.baseBackIv = Utils.findRequiredViewAsType(source, R.id.base_back_iv, "field 'baseBackIv'", ImageView.class);
    target.baseBackTv = Utils.findRequiredViewAsType(source, R.id.base_back_tv, "field 'baseBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back_layout, "field 'baseBackLayout' and method 'onClick'");
    target.baseBackLayout = Utils.castView(view, R.id.base_back_layout, "field 'baseBackLayout'", LinearLayout.class);
    view2131230775 = view;
    // The debouncing wrapper passes the tapped view on to target.onClick, so the activity tells
    // the back tap and the option tap apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'baseOptionLayout' and method 'onClick'");
    target.baseOptionLayout = Utils.castView(view, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPigName = Utils.findRequiredViewAsType(source, R.id.tv_pig_name, "field 'tvPigName'", TextView.class);
    target.tvAccter = Utils.findRequiredViewAsType(source, R.id.tv_accter, "field 'tvAccter'", TextView.class);
    target.tvPigs = Utils.findRequiredViewAsType(source, R.id.tv_pigs, "field 'tvPigs'", TextView.class);
    target.tvWPigs = Utils.findRequiredViewAsType(source, R.id.tv_w_pigs, "field 'tvWPigs'", TextView.class);
    target.tvGPigs = Utils.findRequiredViewAsType(source, R.id.tv_g_pigs, "field 'tvGPigs'", TextView.class);
    target.tvPsy = Utils.findRequiredViewAsType(source, R.id.tv_psy, "field 'tvPsy'", TextView.class);
    target.tvHsy = Utils.findRequiredViewAsType(source, R.id.tv_hsy, "field 'tvHsy'", TextView.class);
    target.tvChildbirth = Utils.findRequiredViewAsType(source, R.id.tv_childbirth, "field 'tvChildbirth'", TextView.class);
    target.tvWoFar = Utils.findRequiredViewAsType(source, R.id.tv_wo_far, "field 'tvWoFar'", TextView.class);
    target.tvBirthWeight = Utils.findRequiredViewAsType(source, R.id.tv_Birth_weight, "field 'tvBirthWeight'", TextView.class);
    target.tvWeaningWeight = Utils.findRequiredViewAsType(source, R.id.tv_Weaning_weight, "field 'tvWeaningWeight'", TextView.class);
    target.tvDeliveryRoom = Utils.findRequiredViewAsType(source, R.id.tv_delivery_room, "field 'tvDeliveryRoom'", TextView.class);
    target.tvConservation = Utils.findRequiredViewAsType(source, R.id.tv_Conservation, "field 'tvConservation'", TextView.class);
    target.tvFattening = Utils.findRequiredViewAsType(source, R.id.tv_Fattening, "field 'tvFattening'", TextView.class);
    target.llPigfarm = Utils.findRequiredViewAsType(source, R.id.ll_pigfarm, "field 'llPigfarm'", LinearLayout.class);
    target.baseOptionIv = Utils.findRequiredViewAsType(source, R.id.base_option_iv, "field 'baseOptionIv'", ImageView.class);
    target.commontTopTitleLl = Utils.findRequiredViewAsType(source, R.id.commont_top_title_ll, "field 'commontTopTitleLl'", LinearLayout.class);
    target.llPig = Utils.findRequiredViewAsType(source, R.id.ll_pig, "field 'llPig'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before anything else, so a repeated call throws instead of
    // clearing the fields twice.
    C2CInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity keeps no references to its views after unbind.
    target.baseBackIv = null;
    target.baseBackTv = null;
    target.baseBackLayout = null;
    target.baseTitleTv = null;
    target.baseOptionLayout = null;
    target.baseOptionTv = null;
    target.tvName = null;
    target.tvPigName = null;
    target.tvAccter = null;
    target.tvPigs = null;
    target.tvWPigs = null;
    target.tvGPigs = null;
    target.tvPsy = null;
    target.tvHsy = null;
    target.tvChildbirth = null;
    target.tvWoFar = null;
    target.tvBirthWeight = null;
    target.tvWeaningWeight = null;
    target.tvDeliveryRoom = null;
    target.tvConservation = null;
    target.tvFattening = null;
    target.llPigfarm = null;
    target.baseOptionIv = null;
    target.commontTopTitleLl = null;
    target.llPig = null;

    // The stored views are used here, not the activity fields, because those fields were already
    // set to null above.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
