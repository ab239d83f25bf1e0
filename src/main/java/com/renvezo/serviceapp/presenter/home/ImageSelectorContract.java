/*
 * Empty view and presenter contract for the image selector, adding nothing to the base interfaces.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface ImageSelectorContract {
    interface View extends IView{
    }

    interface Presenter extends IPresenter{

    }
}
