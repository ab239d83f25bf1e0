/*
 * Abstract base for presenters that holds the host activity and its view. It exposes four API
 * clients that are created once and shared by every presenter, and it offers loading-dialog, toast
 * and error helpers. Rx subscriptions added through addSubscrebe are cancelled when detachView is
 * called, and detachView also drops the view reference.
 */
package com.renvezo.serviceapp.base;

import android.app.Activity;
import android.app.Dialog;

import com.renvezo.serviceapp.api.Farm300Api;
import com.renvezo.serviceapp.api.Farm300Factory;
import com.renvezo.serviceapp.api.FarmApi;
import com.renvezo.serviceapp.api.FarmFactory;
import com.renvezo.serviceapp.api.HttpApi;
import com.renvezo.serviceapp.api.HttpAppApi;
import com.renvezo.serviceapp.api.HttpAppFactory;
import com.renvezo.serviceapp.api.HttpFactory;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.utils.DialogUtils;
import com.renvezo.serviceapp.utils.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * mvp p层基类
 */
public abstract class BasePresenter<T extends IView> implements IPresenter {
    //获取Api实例
    protected static final HttpApi mHttpApi = HttpFactory.getHttpApi();

    protected static final HttpAppApi mHttpAppApi = HttpAppFactory.getHttpAppApi();

    protected static final FarmApi mFarmApi = FarmFactory.geFarmApi();

    protected static final Farm300Api mFarm300Api = Farm300Factory.getFarmApi();

    protected T mView;
    protected Activity mActivity;

    /**
     * Only one dialog is referenced at a time; both showLoading overloads dismiss the previous
     * dialog before replacing it.
     */
    private Dialog loadingDiaog;

    public BasePresenter(Activity activity, T view) {
        this.mActivity = activity;
        this.mView = view;
    }

    public void showLoading(String content) {
        // The dialog is always created, but it is shown only while the activity is not finishing.
        if (loadingDiaog != null) {
            loadingDiaog.dismiss();
        }
        loadingDiaog = DialogUtils.LoadingDialog(mActivity, content);
        if (!mActivity.isFinishing()) {
            loadingDiaog.show();
        }
    }

    public void showLoading() {
        if (loadingDiaog != null) {
            loadingDiaog.dismiss();
        }
        loadingDiaog = DialogUtils.LoadingDialog(mActivity);
        if (!mActivity.isFinishing()) {
            loadingDiaog.show();
        }
    }

    public void LoadingDiaogDismiss() {
        if (loadingDiaog != null) {
            loadingDiaog.dismiss();
        }
    }

    public void showHint(String hint) {
        ToastUtil.showShort(mActivity, hint);
    }

    /**
     * ErrorHanding turns the throwable into the message text shown as a short toast.
     */
    public void handleError(Throwable error) {
        ToastUtil.showShort(mActivity, ErrorHanding.handleError(error));
    }


    public void handleError(String error) {
        ToastUtil.showShort(mActivity, error);
    }

    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void detachView() {
        // After this, mView is null, so callbacks that arrive later must check it before use.
        mView = null;
        unSubscribe();
    }

    protected void unSubscribe() {
        // A CompositeSubscription stays unsubscribed afterwards, so anything added to it later is
        // unsubscribed at once.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the composite on the first add.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
