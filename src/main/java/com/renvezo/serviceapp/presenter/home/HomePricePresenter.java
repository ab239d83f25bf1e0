/*
 * Presenter for the home price screen; it only passes the activity and view to BasePresenter and
 * adds no logic.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;

public class HomePricePresenter extends BasePresenter<HomePriceContract.View> implements HomePriceContract.Presenter {

    public HomePricePresenter(Activity activity, HomePriceContract.View view) {
        super(activity, view);
    }

}
