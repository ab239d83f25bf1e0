/*
 * Empty contract that ties the home price view and presenter to the base interfaces.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface HomePriceContract {
    interface View extends IView{

    }

    interface Presenter extends IPresenter{

    }
}
