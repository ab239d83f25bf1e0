/*
 * Binds a SettingPasswordActivity to its layout. The title text and the two new-password inputs
 * become plain fields. The option layout, confirm button and back layout also get debounced click
 * listeners that pass the clicked view to onClick(View), so here the option layout is clickable,
 * not just a stored field. Unbind clears the five activity fields, detaches all three listeners
 * and may run only once.
 */
package com.renvezo.serviceapp.ui.loginOrRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
    private SettingPasswordActivity target;

    private View view2131230780;
    private View view2131231394;
    private View view2131230775;

    @UiThread
    public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
        // Must run after the content view is set, since the lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'baseOptionLayout' and method 'onClick'");
        target.baseOptionLayout = Utils.castView(view, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.settingPasswordNewEt = Utils.findRequiredViewAsType(source, R.id.setting_password_new_et, "field 'settingPasswordNewEt'", EditText.class);
        target.settingPasswordNewSureEt = Utils.findRequiredViewAsType(source, R.id.setting_password_new_sure_et, "field 'settingPasswordNewSureEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.setting_password_sure_btn, "field 'settingPasswordSureBtn' and method 'onClick'");
        target.settingPasswordSureBtn = Utils.castView(view, R.id.setting_password_sure_btn, "field 'settingPasswordSureBtn'", Button.class);
        view2131231394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound only for its click, so no activity field is set here.
        view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onClick'");
        view2131230775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPasswordActivity target = this.target;
        // A null target means unbind already ran, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleTv = null;
        target.baseOptionLayout = null;
        target.settingPasswordNewEt = null;
        target.settingPasswordNewSureEt = null;
        target.settingPasswordSureBtn = null;

        // Listeners are detached before the cache is dropped, so the views no longer hold the
        // activity through them.
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
        view2131231394.setOnClickListener(null);
        view2131231394 = null;
        view2131230775.setOnClickListener(null);
        view2131230775 = null;
    }
}
