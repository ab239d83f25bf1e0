/*
 * Pairs a View and a Presenter interface that add no members to IView or IPresenter.
 */
package com.renvezo.serviceapp.presenter.contacts;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface ImageLookContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter {


    }
}
