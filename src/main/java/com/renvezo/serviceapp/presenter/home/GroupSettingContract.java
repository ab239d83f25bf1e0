/*
 * Sets out what the group settings screen and its presenter exchange: the view shows the name, the
 * members and the removal option, and the presenter handles the screen's clicks.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

import java.util.List;

public interface GroupSettingContract {
    interface View extends IView {
        void setGroupName(String groupName);

        /**
         * GroupSettingPresenter passes true only when the current user owns the group.
         */
        void setDelect(boolean isDelect);

        void addRefreshData(List list);

        void notifyDataSetChanged();
    }

    interface Presenter extends IPresenter {
        void initDataAndLoadData();

        void onGroupNameClick();

        void onDelectClick();

        void onExitDiscussGroupClick();
    }
}
