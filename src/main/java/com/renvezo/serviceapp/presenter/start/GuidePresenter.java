/*
 * Guide-screen presenter that only hands the activity and view to BasePresenter, with no behavior
 * of its own.
 */
package com.renvezo.serviceapp.presenter.start;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;

public class GuidePresenter extends BasePresenter<GuideContract.View> implements GuideContract.Presenter {
    public GuidePresenter(Activity act, GuideContract.View mView) {
        super(act, mView);
    }
}
