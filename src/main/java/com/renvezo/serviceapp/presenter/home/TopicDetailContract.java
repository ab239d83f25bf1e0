/*
 * Contract for voting on a topic: the presenter sends a like or dislike and the view updates the
 * matching state.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface TopicDetailContract {

    interface View extends IView {

        void upDateGood(boolean isUpdate);

        void upDateBad(boolean isUpdate);

    }

    interface Presenter extends IPresenter {
        void doTopicPraise(int activityId, int loginUserId, int topicId, int isGood);
    }
}
