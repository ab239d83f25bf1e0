/*
 * Passes the Activity and ImageLookContract.View to BasePresenter and adds no behaviour, so all of
 * its logic is inherited.
 */
package com.renvezo.serviceapp.presenter.contacts;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;

public class ImageLookPresenter extends BasePresenter<ImageLookContract.View> implements ImageLookContract.Presenter {


    public ImageLookPresenter(Activity activity, ImageLookContract.View view) {
        super(activity, view);


    }

}
