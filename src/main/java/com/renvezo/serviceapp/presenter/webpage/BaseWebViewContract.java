/*
 * Declares the empty view and presenter interfaces that pair the web page screen with its
 * presenter.
 */
package com.renvezo.serviceapp.presenter.webpage;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface BaseWebViewContract {
    public interface View extends IView {

    }

    public interface Presenter extends IPresenter {

    }
}
