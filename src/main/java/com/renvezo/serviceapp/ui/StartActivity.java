/*
 * Startup screen: it requests runtime permissions and then asks the presenter for the version
 * check, whose view callbacks are initNext and versionUpdateForce. One second after initNext it
 * sets up the shortcut, the local database and the IM SDK. It then logs in to IM with the stored
 * user signature, or goes to the login screen if there is none. The login result arrives through
 * onSuccess, which starts push handling and opens IndexActivity, or through onError, which resets
 * the saved login and opens LoginActivity. Each of these exits finishes this activity.
 */
package com.renvezo.serviceapp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.common.Constants;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.im.OfflinePushUtils;
import com.renvezo.serviceapp.im.PushUtil;
import com.renvezo.serviceapp.im.imEvent.GroupEvent;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.imbusiness.InitBusiness;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.im.imbusiness.TlsBusiness;
import com.renvezo.serviceapp.presenter.start.StartContract;
import com.renvezo.serviceapp.presenter.start.StartPresenter;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.LiteDb;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.TIMCallBack;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity<StartPresenter> implements StartContract.View, TIMCallBack {

    @Override
    protected int getLayout() {
        return R.layout.act_start;
    }

    @Override
    protected StartPresenter getPresenter() {
        return new StartPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView() {
        /** 申请权限后检查版本 **/
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // The version check runs once the permission request completes, whatever the user granted;
        // the granted flag is not read.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> mPresenter.getVersion());

        // Crash reporting is started only when Constants.isTest is false.
        if (!Constants.isTest) {
            CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", false);
        }
        // The IM manager is initialised here, before initNext configures it further.
        TIMManager.getInstance().init(mContext);

    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    public void setCurrentActivityTheme() {
        // Saves Theme_APP under "current_theme" in Hawk.
        Hawk.put("current_theme", R.style.Theme_APP);
    }

    /**
     * 创建快捷桌面图
     *
     * @param act
     */
    private void createShortcuts(Activity act) {
        // Broadcasts the launcher's install-shortcut request with the app name, the launcher icon
        // and an intent that opens StartActivity. Because initNext calls this on every start,
        // "duplicate" is set to false to ask the launcher not to add a second icon.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        //快捷方式的标题
        shortcut.putExtra("duplicate", false);
        String title = act.getResources().getString(R.string.app_name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        //快捷方式的图标
        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(act, R.mipmap.app_launcher);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        //快捷方式的动作
        Intent intent = new Intent(act, StartActivity.class);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        act.sendBroadcast(shortcut);
    }

    @Override
    public void onError(int i, String s) {
        // Logs the failure code and text, clears the saved login information, and sends the user
        // to LoginActivity.
        Logger.e("login error : code " + i + " " + s);
        LoginInfo.reSetLoginInfo();
        AppUtils.jump(mContext, LoginActivity.class);
        finish();
    }

    @Override
    public void onSuccess() {
        // Push handling and message events are set up only after a successful IM login, before
        // moving to the main screen.
        PushUtil.getInstance();
        MessageEvent.getInstance();
        OfflinePushUtils.initPush(this);
        AppUtils.jump(mContext, IndexActivity.class);
        finish();
    }

    @Override
    public void initNext() {

        // new Handler() binds to the looper of the calling thread, so this block runs on that
        // thread 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createShortcuts(StartActivity.this);
                LiteDb.init(StartActivity.this);
                SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                // The IM log level comes from the "loglvl" key in the "data" preferences; when it
                // is unset, DEBUG's ordinal is used.
                int loglvl = preferences.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
                InitBusiness.start(getApplicationContext(), loglvl);
                TlsBusiness.init(getApplicationContext());
                // The IM SDK's local storage and automatic reporting are turned off once its setup
                // is done.
                TIMManager.getInstance().disableStorage();
                TIMManager.getInstance().disableAutoReport();
                //有userSig则直接登录IM，否则需要走登录流程
                String sig = LoginInfo.getInstance().getTimUserSig();
                GroupEvent.getInstance().init();
                // An empty or null signature leaves nothing to log in with, so the user goes to
                // the login screen. Otherwise the login result comes back to this activity through
                // onError or onSuccess.
                if (!TextUtils.isEmpty(sig)) {
                    LoginBusiness.loginIm(LoginInfo.getInstance().getId() + "", sig, StartActivity.this);
                } else {
                    //跳转到登录界面
                    AppUtils.jump(mContext, LoginActivity.class);
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    public void versionUpdateForce(String content, final String url) {
        // Both buttons dismiss the dialog and finish this activity, so the app cannot continue
        // past a forced upgrade; the confirm button first opens url with ACTION_VIEW.
        new AlertDialog.Builder(StartActivity.this, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("强制升级").setInverseBackgroundForced(true)
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

}
