/*
 * Loads one customer's profile and lets the user add that customer to contacts.
 * initDataAndLoadData must run first, because it reads the target and account ids from the
 * launching intent's extras before requesting the profile. The profile's fields are then pushed to
 * the view as strings, and onOptionClick reuses both ids. Each request shows a loading dialog,
 * closes it on success or on error, and is registered through addSubscrebe.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

public class C2CInfoPresenter extends BasePresenter<C2CInfoContract.View> implements C2CInfoContract.Presenter {

    /**
     * Both ids stay at 0 when the matching extra is absent. customerInfo uses targetUserId, while
     * onOptionClick uses both.
     */
    int targetUserId;
    int accoutUserId;

    public C2CInfoPresenter(Activity activity, C2CInfoContract.View view) {
        super(activity, view);
    }

    @Override
    public void initDataAndLoadData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("UserId"))
            targetUserId = bundle.getInt("UserId");
        if (bundle.containsKey("ID"))
            accoutUserId = bundle.getInt("ID");

        customerInfo();
    }

    private void customerInfo() {
        showLoading();
        addSubscrebe(mHttpApi.customerInfo(targetUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(info -> {
                    LoadingDiaogDismiss();
                    // The dialog is already closed before this check, so a null result leaves the
                    // view unchanged.
                    if (info == null) return;
                    mView.setName(StringUtils.nullToEmpty(info.nickname + "（" + StringUtils.identityName(info.tag) + "）"));
                    mView.setPigName(StringUtils.nullToEmpty(info.farmName));
                    mView.setAccter(StringUtils.nullToEmpty(info.address));
                    // Three cases follow. A non-empty type other than PORKFARM sets none of the
                    // counts, PORKFARM hides only the pig farm section, and an empty type hides
                    // both sections. Where counts are set, a currentNum of 120 gives pigs and
                    // gPigs of "120" and wPigs of "0".
                    if (!TextUtils.isEmpty(info.companyType)){
                        if (TextUtils.equals("PORKFARM", info.companyType)) {
                            mView.setllPigfarm(View.GONE);
                            mView.setPigs(info.currentNum + "");
                            mView.setGPigs(info.currentNum + "");
                            mView.setWPigs("0");
                        }
                    } else {
                        mView.setllPigfarm(View.GONE);
                        mView.setllPig(View.GONE);
                        mView.setPigs(info.currentNum + "");
                        mView.setGPigs(info.currentNum + "");

                        mView.setWPigs("0");
                    }


                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));

    }

    @Override
    public void onOptionClick() {
        showLoading();
        addSubscrebe(mHttpApi.addToContacts(accoutUserId, targetUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(object -> {
                    LoadingDiaogDismiss();
                    // Posts the refreshToContacts tag so that subscribers to it can reload, then
                    // shows a confirmation hint.
                    RxBus.get().post("refreshToContacts", new CommonEvent());
                    showHint("已加入通迅录");
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }
}
