/*
 * Empty contract pairing a personnel presenter with its view; it adds nothing to the base
 * interfaces.
 */
package com.renvezo.serviceapp.presenter.personnel;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface PersonnelContract {

    interface Presenter extends IPresenter{
    }

    interface View extends IView {

    }
}
