/*
 * Sends a like or dislike for a topic within an activity and reports back to the view. The request
 * goes through the IO scheduler transform and is unwrapped by RxResultHelper, and the loading
 * dialog is dismissed before anything else on both outcomes. Success shows a hint and calls the
 * matching view update; failure goes to handleError.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.utils.SchedulersCompat;

public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter{
    public TopicDetailPresenter(Activity activity, TopicDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void doTopicPraise(int activityId, int loginUserId, int topicId, int isGood) {
        // The view update runs only after the server accepts the vote, so nothing changes on
        // screen if the request fails.
        showLoading();
        addSubscrebe(mHttpApi.topicPraise(activityId, loginUserId, topicId, isGood)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(obj -> {
                    LoadingDiaogDismiss();
                    // isGood 0 records a dislike; any other value counts as a like.
                    if (isGood==0){
                        showHint("踩成功");
                        mView.upDateBad(true);
                    }else {
                        showHint("点赞成功");
                        mView.upDateGood(true);
                    }
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }
}
