/*
 * Connects a ForgetPasswordActivity to the views in its layout. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. It routes clicks on
 * the verification-code text, the next button and the back layout to the activity's onClick(View).
 * The three clickable views are also kept here so that unbind can later detach their listeners.
 * Unbind then clears every field it filled, runs on the UI thread and may run only once per
 * instance.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is what marks the bindings
     * as already released.
     */
    private ForgetPasswordActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners; the back layout has no field
     * on the activity, so this cache is the only handle to it.
     */
    private View view2131230956;
    private View view2131230955;
    private View view2131230775;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not the requested type,
        // and the quoted text names the field in that error.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
        target.forgetpasswordPhoneEt = Utils.findRequiredViewAsType(source, R.id.forgetpassword_phone_et, "field 'forgetpasswordPhoneEt'", EditText.class);
        target.forgetpasswordVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.forgetpassword_verification_code_et, "field 'forgetpasswordVerificationCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forgetpassword_get_verification_code_tv, "field 'forgetpasswordGetVerificationCodeTv' and method 'onClick'");
        target.forgetpasswordGetVerificationCodeTv = Utils.castView(view, R.id.forgetpassword_get_verification_code_tv, "field 'forgetpasswordGetVerificationCodeTv'", TextView.class);
        view2131230955 = view;
        // The debouncing listener filters rapid repeated clicks before doClick forwards the
        // clicked view, which lets the single onClick tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetpassword_next_btn, "field 'forgetpasswordNextBtn' and method 'onClick'");
        target.forgetpasswordNextBtn = Utils.castView(view, R.id.forgetpassword_next_btn, "field 'forgetpasswordNextBtn'", Button.class);
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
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
        ForgetPasswordActivity target = this.target;
        // A second call finds target null and fails instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleTv = null;
        target.baseOptionLayout = null;
        target.forgetpasswordPhoneEt = null;
        target.forgetpasswordVerificationCodeEt = null;
        target.forgetpasswordGetVerificationCodeTv = null;
        target.forgetpasswordNextBtn = null;

        // Removing the listener detaches the anonymous listener, which holds the activity, from
        // the view.
        view2131230955.setOnClickListener(null);
        view2131230955 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131230775.setOnClickListener(null);
        view2131230775 = null;
    }
}
