/*
 * Image selector presenter that only hands the activity and view to BasePresenter and defines no
 * behaviour of its own.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;

public class ImageSelectorPresenter extends BasePresenter<ImageSelectorContract.View> implements ImageSelectorContract.Presenter {

    public ImageSelectorPresenter(Activity activity, ImageSelectorContract.View view) {
        super(activity, view);
    }

}
