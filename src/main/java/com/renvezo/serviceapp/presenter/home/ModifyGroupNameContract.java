/*
 * Contract between the group rename screen and its presenter: the view supplies the typed name and
 * shows the title and name, and the presenter commits the change.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface ModifyGroupNameContract {

    interface View extends IView {

        String getGroupName();

        void setTitle(String name);

        void setGroupName(String name);

    }

    interface Presenter extends IPresenter {

        void onCommitClick();

        void initDataAndLoadData();
    }
}
