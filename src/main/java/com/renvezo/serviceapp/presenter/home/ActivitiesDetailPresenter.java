/*
 * Loads one activity's detail for the logged-in user and passes it to the view, with a loading
 * dialog shown while the request runs. The request goes through the IO scheduler and
 * result-handling transforms, and both callbacks dismiss the dialog before acting.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.utils.SchedulersCompat;

public class ActivitiesDetailPresenter extends BasePresenter<ActivitiesDetailContract.View> implements ActivitiesDetailContract.Presenter {

    public ActivitiesDetailPresenter(Activity activity, ActivitiesDetailContract.View iView) {
        super(activity, iView);
    }

    @Override
    public void getActivityDetail(Long activityId, Long orgId) {
        this.showLoading();
        // The user id from LoginInfo is cast to long and sent with activityId as the request's two
        // arguments.
        addSubscrebe(mHttpApi.getActivityDetail((long) LoginInfo.getInstance().getId(), activityId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(result -> {
                    this.LoadingDiaogDismiss();
                    mView.showActivitiesInfoView(result);
                }, e -> {
                    // Also dismissed on failure, so an error does not leave the loading dialog
                    // showing.
                    this.LoadingDiaogDismiss();
                    handleError(e);
                }));
    }


}
