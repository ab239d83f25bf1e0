/*
 * Presenter for the web page screen that adds nothing of its own; it only passes the activity and
 * view on to BasePresenter.
 */
package com.renvezo.serviceapp.presenter.webpage;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;

public class BaseWebViewPresenter extends BasePresenter<BaseWebViewContract.View> implements BaseWebViewContract.Presenter {
    public BaseWebViewPresenter(Activity activity, BaseWebViewContract.View view) {
        super(activity, view);
    }
}
