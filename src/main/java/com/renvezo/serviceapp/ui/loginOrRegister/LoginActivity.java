/*
 * Login screen that signs a user in to the app server through LoginPresenter and then into the
 * Tencent IM service, acting as the TIMCallBack for that second step. A button press either reuses
 * an IM signature already stored in LoginInfo or asks the presenter to log in; the presenter
 * answers through loginSuccess, which starts the IM login. When the IM login succeeds, the
 * server's account details are saved if they exist, push and message listeners start and
 * IndexActivity opens. When it fails, the loading dialog closes and an error toast appears.
 */
package com.renvezo.serviceapp.ui.loginOrRegister;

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
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.LoginRegisterEntity;
import com.renvezo.serviceapp.im.OfflinePushUtils;
import com.renvezo.serviceapp.im.PushUtil;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.presenter.loginOrRegister.LoginContract;
import com.renvezo.serviceapp.presenter.loginOrRegister.LoginPresenter;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.tencent.TIMCallBack;

public class LoginActivity extends BaseActivity<LoginPresenter> implements
        LoginContract.View, TIMCallBack{

    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.login_account_et)
    EditText loginAccountEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.login_forget_password_tv)
    TextView loginForgetPasswordTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.version_tv)
    TextView versionTv;

    /**
     * Set only on the server-login path. It stays null when the stored-signature shortcut is used,
     * so onSuccess then saves nothing.
     */
    LoginRegisterEntity loginEntity;


    @Override
    protected int getLayout() {
        return R.layout.act_login;
    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected void initView() {
        versionTv.setText("当前版本号: "+AppUtils.getAppVersionName(mContext));
        baseTitleTv.setText(R.string.login);
        // INVISIBLE hides the option area but keeps its space in the title bar.
        baseOptionLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext, this);
    }

    @OnClick({R.id.login_forget_password_tv, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_forget_password_tv:
                AppUtils.jump(mContext, ForgetPasswordActivity.class);
                break;
            case R.id.login_btn:
                // The loading dialog is shown before either branch runs; both IM callbacks below
                // dismiss it.
                mPresenter.showLoading();
                // Shortcut: if both fields are empty and a non-empty IM signature is already
                // stored, the server login is skipped. The IM login then runs with the stored id,
                // turned into text, and that signature. Typing anything in either field sends the
                // request to mPresenter.loginApp() instead.
                if(TextUtils.isEmpty(getUserAccount()) && TextUtils.isEmpty(getUserPassword())
                        && !TextUtils.isEmpty(LoginInfo.getInstance().getTimUserSig())){
                    loginSuccess(LoginInfo.getInstance().getId() + "", LoginInfo.getInstance().getTimUserSig());
                }else
                    mPresenter.loginApp();
                break;
        }
    }


    @OnClick(R.id.base_back_layout)
    public void onClick() {
        finish();
    }

    @Override
    public String getUserAccount() {
        return loginAccountEt.getText().toString();
    }

    @Override
    public String getUserPassword() {
        return loginPasswordEt.getText().toString();
    }

    @Override
    public void setLoginClick(boolean state) {
        loginBtn.setClickable(state);
    }

    @Override
    public void loginSuccess(String userId, String usersig) {
        LoginBusiness.loginIm(userId, usersig, this);
    }

    @Override
    public void loginSuccess(LoginRegisterEntity loginEntity) {
        this.loginEntity = loginEntity;
        // Keeping the entity lets onSuccess save it once the IM login succeeds; this activity is
        // passed to that login as its callback.
        LoginBusiness.loginIm(loginEntity.getId() + "", loginEntity.getTimUserSig(), this);
    }

    @Override
    public void onError(int i, String s) {
        Logger.e("onError" + i);
        Logger.e("onError  s  " + s);
        mPresenter.LoadingDiaogDismiss();
        ToastUtil.showShort(this,getString(R.string.login_error));
    }

    @Override
    public void onSuccess() {

        if (loginEntity != null) {
            // The saved password is read from the field at this moment, after the IM login, not
            // taken from the entity.
            LoginInfo.saveLoginInfo(loginEntity.getId(), loginEntity.getAccount(), loginEntity.getPhone(), loginEntity.getNickname(),
                    loginEntity.getTag(),loginEntity.getAvatar(),loginEntity.getPigCoins(),loginEntity.getTimUserSig(),loginEntity.getMail(),loginEntity.getFarmName(),loginPasswordEt.getText().toString());
        }

        Logger.e("onSuccess===");
        mPresenter.LoadingDiaogDismiss();
        // Push handling, the message listener and offline push are set up only after a successful
        // IM login, and before leaving for IndexActivity.
        PushUtil.getInstance();
        //初始化消息监听
        MessageEvent.getInstance();

        OfflinePushUtils.initPush(this); // 初始化离线推送

        AppUtils.jump(this, IndexActivity.class, 2);
    }
}
