/*
 * Registration screen: the user picks one of three identity types and enters a phone, an SMS code
 * and a password. RegisterPresenter requests codes and performs the sign-up, reading the entries
 * through the RegisterContract.View getters. Its loginSuccess callback starts the Tencent IM login
 * with this activity as TIMCallBack. The optional "FromClassName" extra decides where both IM
 * results lead. On success the app returns to that screen after an RxBus event; on failure it goes
 * to LoginActivity with the same extra. Without the extra, both results use the jump with flag 2.
 */
package com.renvezo.serviceapp.ui.loginOrRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.OfflinePushUtils;
import com.renvezo.serviceapp.im.PushUtil;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.presenter.loginOrRegister.RegisterContract;
import com.renvezo.serviceapp.presenter.loginOrRegister.RegisterPresenter;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.tencent.TIMCallBack;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements
        RegisterContract.View, TIMCallBack {

    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.register_identity_type_manager_tv)
    TextView registerIdentityTypeManagerTv;
    @BindView(R.id.register_identity_type_veterinarian_tv)
    TextView registerIdentityTypeVeterinarianTv;
    @BindView(R.id.register_identity_type_technician_tv)
    TextView registerIdentityTypeTechnicianTv;
    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_verification_code_et)
    EditText registerVerificationCodeEt;
    @BindView(R.id.register_get_verification_code_tv)
    Button registerGetVerificationCodeTv;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_btn)
    Button registerBtn;
    /**
     * Holds the countdown observable made in handleCountDown. It is only stored and later cleared;
     * the subscription itself is registered through addSubscribe.
     */
    private Observable<Integer> subscribe_auto;
    /**
     * Stays 0 until a type view is tapped, then becomes 1, 2 or 3 for the manager, veterinarian or
     * technician view. getIdentityType returns it as is, so 0 can reach the presenter if nothing
     * was picked.
     */
    private int identityType = 0;
    /**
     * Caller name from the "FromClassName" extra. It is null when the extra is absent, and then
     * onSuccess and onError take their default jumps.
     */
    private String className;

    @Override
    protected int getLayout() {
        return R.layout.act_register;
    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected void initVariables() {
        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null && mBundle.containsKey("FromClassName")){
            className = mBundle.getString("FromClassName");
        }
    }

    @Override
    protected void initView() {
        baseTitleTv.setText(R.string.register);
    }

    @Override
    protected RegisterPresenter getPresenter() {
        return new RegisterPresenter(mContext, this);
    }

    @OnClick({R.id.base_back_layout, R.id.register_identity_type_manager_tv, R.id.register_identity_type_veterinarian_tv, R.id.register_identity_type_technician_tv, R.id.register_btn, R.id.register_get_verification_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
            // Each identity case sets the type and selects only its own view, so exactly one of
            // the three shows as selected after any tap.
            case R.id.register_identity_type_manager_tv:
                identityType = 1;
                registerIdentityTypeManagerTv.setSelected(true);
                registerIdentityTypeVeterinarianTv.setSelected(false);
                registerIdentityTypeTechnicianTv.setSelected(false);
                break;
            case R.id.register_identity_type_veterinarian_tv:
                identityType = 2;
                registerIdentityTypeManagerTv.setSelected(false);
                registerIdentityTypeVeterinarianTv.setSelected(true);
                registerIdentityTypeTechnicianTv.setSelected(false);
                break;
            case R.id.register_identity_type_technician_tv:
                identityType = 3;
                registerIdentityTypeManagerTv.setSelected(false);
                registerIdentityTypeVeterinarianTv.setSelected(false);
                registerIdentityTypeTechnicianTv.setSelected(true);
                break;
            // Loading is shown before registration starts; the IM callbacks dismiss it.
            case R.id.register_btn:
                mPresenter.showLoading();
                mPresenter.register();
                break;
            case R.id.register_get_verification_code_tv:
                mPresenter.sendMsgCode();
                break;
        }
    }

    @Override
    public int getIdentityType() {
        return identityType;
    }

    @Override
    public String getPassword() {
        return registerPasswordEt.getText().toString();
    }

    @Override
    public String getPhone() {
        return registerPhoneEt.getText().toString();
    }

    @Override
    public String getCode() {
        return registerVerificationCodeEt.getText().toString();
    }

    @Override
    public String getDeviceKey() {
        return AppUtils.getMacAddress(mContext);
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void handleCountDown() {

        // Same countdown as on the recovery screen. An empty label on subscribe disables the
        // button without relabelling it. A tick of 30 shows "30s后重新发送", and completion restores
        // "发送验证码" and makes the button clickable again.
        subscribe_auto = AppUtils.countdown(60);
        addSubscribe(subscribe_auto.doOnSubscribe(new Action0() {

            @Override
            public void call() {
                setCountDownText("", false);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                setCountDownText("发送验证码", true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer s) {
                setCountDownText(s + "s后重新发送", false);
            }

        }));
    }


    @Override
    public void setCountDownText(String string, boolean isclick) {
        // Empty text leaves the label as it is, while clickability is still applied.
        if(!TextUtils.isEmpty(string)){
            registerGetVerificationCodeTv.setText(string);
        }
        registerGetVerificationCodeTv.setClickable(isclick);
    }

    @Override
    public void loginSuccess(String userId, String usersig) {
        LoginBusiness.loginIm(userId, usersig, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only drops the field's reference to the observable, after the base class has run
        // its own teardown.
        if(subscribe_auto != null){
            subscribe_auto = null;
        }
    }

    @Override
    public void onError(int i, String s) {
        mPresenter.LoadingDiaogDismiss();
        ToastUtil.showShort(this,getString(R.string.login_error));
        // On IM failure the user goes to LoginActivity. If a caller name is known, it is passed on
        // under the same key with jump flag 1; otherwise flag 2 is used.
        if(!TextUtils.isEmpty(className)){
            Bundle mBundle = new Bundle();
            mBundle.putString("FromClassName",className);
            AppUtils.jump(this,LoginActivity.class, mBundle, 1);
        }else
            AppUtils.jump(this, LoginActivity.class,2);
    }

    @Override
    public void onSuccess() {
        mPresenter.LoadingDiaogDismiss();
        PushUtil.getInstance();
        //初始化消息监听
        MessageEvent.getInstance();
        OfflinePushUtils.initPush(this); // 初始化离线推送

        // With a caller name, an "OnClickLoginSuccess" event is posted on RxBus before returning
        // to that screen by name and finishing this one. Without a caller name, IndexActivity
        // opens with flag 2.
        if(!TextUtils.isEmpty(className)){
            RxBus.get().post("OnClickLoginSuccess", new CommonEvent());
            AppUtils.jump(this,className, 1);
            finish();
        }else
            AppUtils.jump(this,IndexActivity.class, 2);
    }
}
