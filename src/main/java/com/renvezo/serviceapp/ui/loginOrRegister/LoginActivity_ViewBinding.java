/*
 * Binds a LoginActivity to its layout. The account and password inputs, version text, title and
 * option layout are looked up by id and written into the activity's fields. The login button,
 * forget-password text and back layout get debounced click listeners. Login and forget-password
 * clicks pass the clicked view to onClick(View), while the back layout calls the activity's
 * onClick() with no argument. Views carrying listeners are cached so unbind can detach them after
 * nulling the activity's fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131231186;
    private View view2131231187;
    private View view2131230775;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so the layout must already be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.loginAccountEt = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'loginAccountEt'", EditText.class);
        target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        // One lookup serves both the field and the listener; the cast to Button throws if the
        // layout uses another widget type for this id.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        view2131231186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv' and method 'onClick'");
        target.loginForgetPasswordTv = Utils.castView(view, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv'", TextView.class);
        view2131231187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
        // Found only for its listener, so no activity field is set, and the cached view is the
        // only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onClick'");
        view2131230775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the parameterless onClick, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginAccountEt = null;
        target.loginPasswordEt = null;
        target.versionTv = null;
        target.loginBtn = null;
        target.loginForgetPasswordTv = null;
        target.baseTitleTv = null;
        target.baseOptionLayout = null;

        // Listeners are cleared before the cached views are dropped, since after nulling there is
        // no way back to them.
        view2131231186.setOnClickListener(null);
        view2131231186 = null;
        view2131231187.setOnClickListener(null);
        view2131231187 = null;
        view2131230775.setOnClickListener(null);
        view2131230775 = null;
    }
}
