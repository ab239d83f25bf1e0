/*
 * Empty MVP contract for the guide screen: neither interface adds anything to IView or IPresenter.
 */
package com.renvezo.serviceapp.presenter.start;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface GuideContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
