/*
 * Links AddFarmActivity's annotated fields to the layout's views and sends clicks from four views
 * to its onClick. The constructor looks up each required view by id, fails if one is missing or
 * has the wrong type, and keeps the clickable views so their listeners can be removed. unbind
 * clears the activity's view fields and those listeners. It throws if called a second time.
 */
package com.renvezo.serviceapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.PicturesGridPreviewer;

public class AddFarmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private AddFarmActivity target;

    /**
     * The four views that received click listeners, kept so unbind can detach them.
     */
    private View view2131230758;
    private View view2131231253;
    private View view2131230757;
    private View view2131231132;

    @UiThread
    public AddFarmActivity_ViewBinding(AddFarmActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFarmActivity_ViewBinding(final AddFarmActivity target, View source) {
        this.target = target;

        View view;
        target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", PicturesGridPreviewer.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.addfarm_et_username, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.addfarm_et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtArea = Utils.findRequiredViewAsType(source, R.id.addfarm_et_area, "field 'mEtArea'", EditText.class);
        target.mEtSignCard = Utils.findRequiredViewAsType(source, R.id.addfarm_et_signcard, "field 'mEtSignCard'", EditText.class);
        target.mRgMid = Utils.findRequiredViewAsType(source, R.id.addfarm_rg_mid, "field 'mRgMid'", RadioGroup.class);
        // This view is both a bound field and a click target, so it is fetched once, then cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.addfarm_ll_storehouse, "field 'mLlStoreHouse' and method 'onClick'");
        target.mLlStoreHouse = Utils.castView(view, R.id.addfarm_ll_storehouse, "field 'mLlStoreHouse'", LinearLayout.class);
        view2131230758 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
        // then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View, so no type cast is needed.
        target.mVLine = Utils.findRequiredView(source, R.id.addfarm_v_line, "field 'mVLine'");
        target.mTvStoreHouse = Utils.findRequiredViewAsType(source, R.id.addfarm_tv_storehouse, "field 'mTvStoreHouse'", TextView.class);
        target.mIvSignature = Utils.findRequiredViewAsType(source, R.id.addfarm_iv_signature, "field 'mIvSignature'", ImageView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // The save button only has a click binding; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.option_save, "method 'onClick'");
        view2131231253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addfarm_ll_signature, "method 'onClick'");
        view2131230757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        view2131231132 = view;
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
        AddFarmActivity target = this.target;
        // A second unbind fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoRv = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtArea = null;
        target.mEtSignCard = null;
        target.mRgMid = null;
        target.mLlStoreHouse = null;
        target.mVLine = null;
        target.mTvStoreHouse = null;
        target.mIvSignature = null;
        target.mTvAddress = null;

        // Removing listeners stops the views from calling back into the released activity.
        view2131230758.setOnClickListener(null);
        view2131230758 = null;
        view2131231253.setOnClickListener(null);
        view2131231253 = null;
        view2131230757.setOnClickListener(null);
        view2131230757 = null;
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
    }
}
