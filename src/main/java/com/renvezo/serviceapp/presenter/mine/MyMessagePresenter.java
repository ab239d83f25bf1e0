/*
 * Loads one page of messages for the given user behind a loading dialog; the caller owns the page
 * number and user id, and the view owns how pages add up.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.utils.SchedulersCompat;

public class MyMessagePresenter  extends BasePresenter<MyMessageContract.View> implements MyMessageContract.Presenter {
    public MyMessagePresenter(Activity activity, MyMessageContract.View view) {
        super(activity, view);

    }

    @Override
    public void getMessageList(int pageIndex, int loginUserId) {
        showLoading();
        addSubscrebe(mHttpApi.getMyMessageList(pageIndex, loginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult()).subscribe(temporaryList -> {
                    LoadingDiaogDismiss();
                    // A null or empty page calls showNotdata instead of adding anything.
                    if (temporaryList != null && temporaryList.size() > 0) {
                        mView.addRefreshData(temporaryList);
                    } else {
                        mView.showNotdata();
                    }
                },(e)->{
                    LoadingDiaogDismiss();
                    // The error reaches the view as text and is also passed to the base
                    // handleError.
                    mView.showError(ErrorHanding.handleError(e));
                    handleError(e);
                }));
    }
}
