package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.ActivitiesDetailEntity;

public interface ActivitiesDetailContract {

    interface Presenter extends IPresenter {

        /**
         * The request takes the logged-in user's id and activityId; orgId is not sent.
         */
        void getActivityDetail(Long activityId, Long orgId);
    }

    interface View extends IView {
        // 加载活动详情界面
        void showActivitiesInfoView(ActivitiesDetailEntity activitiesDetailEntity);
    }
}
