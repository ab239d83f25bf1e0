/*
 * Binds a RegisterActivity to its layout. It fills fields for the title, option layout, phone,
 * verification code and password inputs, and for six clickable views. The get-code button,
 * register button, three identity-type texts and back layout each get a debounced listener that
 * forwards the clicked view to onClick(View), so the activity tells them apart by id. Each
 * clickable view is also cached here so unbind can remove its listener after clearing the
 * activity's fields, and unbind is allowed only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    private RegisterActivity target;

    /**
     * One cache slot per clickable view, six in all, matching the six listeners set in the
     * constructor and removed in unbind.
     */
    private View view2131231330;
    private View view2131231329;
    private View view2131231331;
    private View view2131231333;
    private View view2131231332;
    private View view2131230775;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Using the decor view as the root means the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.baseOptionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
        target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
        target.registerVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'registerVerificationCodeEt'", EditText.class);
        // Cast to Button here, so the layout element with this id must be a Button or a subclass
        // of it, or castView throws.
        view = Utils.findRequiredView(source, R.id.register_get_verification_code_tv, "field 'registerGetVerificationCodeTv' and method 'onClick'");
        target.registerGetVerificationCodeTv = Utils.castView(view, R.id.register_get_verification_code_tv, "field 'registerGetVerificationCodeTv'", Button.class);
        view2131231330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each lookup searches the same root on its own, so placing the password input between two
        // clickable views has no effect on the result.
        target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // All three identity-type texts share one onClick(View), so the handler must read the view
        // id to know which type was picked.
        view = Utils.findRequiredView(source, R.id.register_identity_type_manager_tv, "field 'registerIdentityTypeManagerTv' and method 'onClick'");
        target.registerIdentityTypeManagerTv = Utils.castView(view, R.id.register_identity_type_manager_tv, "field 'registerIdentityTypeManagerTv'", TextView.class);
        view2131231331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_identity_type_veterinarian_tv, "field 'registerIdentityTypeVeterinarianTv' and method 'onClick'");
        target.registerIdentityTypeVeterinarianTv = Utils.castView(view, R.id.register_identity_type_veterinarian_tv, "field 'registerIdentityTypeVeterinarianTv'", TextView.class);
        view2131231333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_identity_type_technician_tv, "field 'registerIdentityTypeTechnicianTv' and method 'onClick'");
        target.registerIdentityTypeTechnicianTv = Utils.castView(view, R.id.register_identity_type_technician_tv, "field 'registerIdentityTypeTechnicianTv'", TextView.class);
        view2131231332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back layout has no activity field and is held only by view2131230775.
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
        RegisterActivity target = this.target;
        // Throws on a second call, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor filled, ten in all, so the activity no longer refers
        // to these views.
        target.baseTitleTv = null;
        target.baseOptionLayout = null;
        target.registerPhoneEt = null;
        target.registerVerificationCodeEt = null;
        target.registerGetVerificationCodeTv = null;
        target.registerPasswordEt = null;
        target.registerBtn = null;
        target.registerIdentityTypeManagerTv = null;
        target.registerIdentityTypeVeterinarianTv = null;
        target.registerIdentityTypeTechnicianTv = null;

        // Each cached view loses its listener, which captured the activity, before its cache slot
        // is nulled.
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
        view2131231329.setOnClickListener(null);
        view2131231329 = null;
        view2131231331.setOnClickListener(null);
        view2131231331 = null;
        view2131231333.setOnClickListener(null);
        view2131231333 = null;
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
        view2131230775.setOnClickListener(null);
        view2131230775 = null;
    }
}
