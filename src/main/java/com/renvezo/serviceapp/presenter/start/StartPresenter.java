/*
 * On the start screen, checks the server for version information and decides whether to enter the
 * app or prompt an update. getVersion sends the installed version name and stores the response
 * through VersionInfo. It then branches on isForce: null continues at once, false shows a dialog
 * with update and cancel, and true shows one with update only. A null response and any request
 * error both continue through initNext.
 */
package com.renvezo.serviceapp.presenter.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.VersionInfo;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.orhanobut.logger.Logger;

public class StartPresenter extends BasePresenter<StartContract.View> implements StartContract.Presenter {
    public StartPresenter(Activity act, IView mView) {
        super(act, (StartContract.View) mView);
    }

    @Override
    public void getVersion() {
        // Despite the variable name, this holds the version name from getAppVersionName, and that
        // is the value sent.
        String versionCode = AppUtils.getAppVersionName(mActivity);
        Logger.e("versionCode=" + versionCode);
        addSubscrebe(mHttpApi.getVersion(2, 2, versionCode, "official")
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(data -> {
                    if (data != null) {
                        // The response is saved before any branch, so it is stored whichever path
                        // the user then takes.
                        VersionInfo.saveLoginInfo(data.getContent(), data.getVersionType(), data.isForce(), data.getVersionCode(), data.isPigfarmForce(), data.isPorkfarmForce(), data.getChannelCode(), data.getUrl());
                        // isForce is a nullable Boolean, and null means no prompt is shown.
                        if (data.isForce() == null) {
                            mView.initNext();

                        } else {
                            // In this branch the dialog cannot be dismissed by back or outside
                            // touch, but its cancel button continues into the app.
                            if (!data.isForce()) {//false 可跳过

                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
                                builder.setCancelable(false);
                                builder.setTitle("强制升级").setInverseBackgroundForced(true).
                                        setMessage(StringUtils.nullToEmpty(data.getContent())).
                                        setPositiveButton("确定", (dialog, which) -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            // nullToEmpty means Uri.parse receives an empty string
                                            // rather than null when the response has no URL.
                                            Uri url = Uri.parse(StringUtils.nullToEmpty(data.getUrl()));
                                            intent.setData(url);
                                            mActivity.startActivity(intent);
                                            // Finishing after launching the viewer keeps the app
                                            // from proceeding past the start screen.
                                            mActivity.finish();
                                        }).
                                        setNegativeButton("取消", (dialog, which) -> {
                                            dialog.dismiss();
                                            mView.initNext();
                                        }).
                                        show();


                            } else {//true  继续升级
                                // With cancel disabled and only a confirm button, the only way out
                                // of this dialog is opening the URL and finishing.
                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
                                builder.setCancelable(false);
                                builder.setTitle("强制升级").setInverseBackgroundForced(true).
                                        setMessage(StringUtils.nullToEmpty(data.getContent())).
                                        setPositiveButton("确定", (dialog, which) -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri url = Uri.parse(StringUtils.nullToEmpty(data.getUrl()));
                                            intent.setData(url);
                                            mActivity.startActivity(intent);
                                            mActivity.finish();
                                        }).
                                        show();
                            }
                        }
                    } else {
                        // A null payload is treated like "no update" and enters the app.
                        mView.initNext();
                    }
                }, throwable -> {
                    mView.initNext();//发生异常也要进入首页
                }));
    }

}
