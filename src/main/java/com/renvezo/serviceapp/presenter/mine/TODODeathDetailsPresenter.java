/*
 * Shows one pig death event, picked by the "ID" extra, and lets the user confirm it.
 * initDataAndLoadData reads the company id, the stored user id and the event id, then fetches the
 * event and fills the view field by field. The death date is split into YEAR, MONTH and
 * DAY_OF_MONTH, and a second request for the batch's average age then fills the usage amount.
 * onSaveClick sends the confirmation, posts "RefreshMineTODONum" on RxBus and closes the activity.
 * The presenter registers with RxBus in its constructor and unregisters in detachView.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.Farm300Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.AvgDayAge;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.DateUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;

public class TODODeathDetailsPresenter extends BasePresenter<TODODeathDetailsContract.View>
        implements TODODeathDetailsContract.Presenter {

    int companyId;
    int deathId;
    AvgDayAge avgDayAge;
    /**
     * The death date's parts, set by pigEventDeath. MONTH is 1-based (Calendar.MONTH + 1) because
     * avgDayAge rebuilds a date string from these parts.
     */
    int DAY_OF_MONTH;
    int MONTH;
    int YEAR;
    /**
     * Falls back to -1 when Hawk holds no user id, and that value is sent unchanged on confirm.
     */
    private int mLoginUserId;

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }

    public TODODeathDetailsPresenter(Activity activity, IView iView) {
        super(activity, (TODODeathDetailsContract.View) iView);
        RxBus.get().register(this);
    }


    @Override
    public void initDataAndLoadData() {
        companyId = SharedprefUtil.getInt(mActivity, "porkfarmCompanyId", 0);
        Bundle bundle = mActivity.getIntent().getExtras();
        mLoginUserId = Hawk.get("Service_user_id", -1);
        // The bundle must be non-null. Without "ID", deathId stays 0 and the fetch asks for event
        // 0.
        if (bundle.containsKey("ID")) {
            deathId = bundle.getInt("ID");
        }
        showLoading();
        pigEventDeath();
    }


    @Override
    public void onSaveClick() {
        showLoading();
        // The event id is sent as a string here, while the fetch passes it as an int.
        addSubscrebe(Farm300Factory.getFarmApi().pigEventDeathConfirmInAp(deathId + "", mLoginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list -> {
                    ToastUtils.showShortToast("提交成功");
                    LoadingDiaogDismiss();
                    // Notifies subscribers of this tag before finish() closes the screen.
                    RxBus.get().post("RefreshMineTODONum", "");
                    mActivity.finish();
                }, throwable -> {
                    LoadingDiaogDismiss();
                    ToastUtils.showShortToast(throwable.getMessage());
                }));
    }

    private void pigEventDeath() {
        addSubscrebe(Farm300Factory.getFarmApi().pigEventDeath(deathId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(pigEventDeath223 -> {
                    LoadingDiaogDismiss();
                    // A null body only dismisses the dialog and leaves every field empty.
                    if (pigEventDeath223 ==null)return;
                    mView.setPiggery(StringUtils.nullToEmpty(pigEventDeath223.getBatchName())+" ("+StringUtils.nullToEmpty(pigEventDeath223.getBatchCode())+")");//猪舍名称（批次代码）
                    mView.setPhotoRv(pigEventDeath223.getPictures());//照片
                    mView.setNumber(pigEventDeath223.getNum() + "");//死亡数量
                    mView.setTotalWeight(AppUtils.objectRetention(pigEventDeath223.getTotalWeight())); //死亡总重
                    // Guards the division: a count of 0 shows "0.00". Otherwise, for example, a
                    // total of 150 over 3 head gives 50 before objectRetention formats it.
                    if (pigEventDeath223.getNum() == 0) {
                        mView.setAverageWeight("0.00");
                    } else {
                        double averageWeight = pigEventDeath223.getTotalWeight() / pigEventDeath223.getNum();
                        mView.setAverageWeight(AppUtils.objectRetention(averageWeight)); //均重
                    }
                    mView.setTime(StringUtils.nullToEmpty(pigEventDeath223.getDeathDate()));//日期
                    // The death date must parse as yyyy-MM-dd, because the returned Calendar is
                    // read without a null check.
                    Calendar calendar = DateUtil.str2Calendar(pigEventDeath223.getDeathDate(), "yyyy-MM-dd");
                    YEAR = calendar.get(Calendar.YEAR);
                    MONTH = calendar.get(Calendar.MONTH) + 1;
                    DAY_OF_MONTH = calendar.get(Calendar.DAY_OF_MONTH);

                    // The usage amount arrives asynchronously, after the remaining fields below
                    // have already been set.
                    getAvgDayAgeHttp(pigEventDeath223.getBatchId());
                    mView.setRemark(StringUtils.nullToEmpty(pigEventDeath223.getRemark()));//备注
                    mView.setDealMethod(pigEventDeath223.getDeathSolutionName());//处理方案
                    mView.setDeathReason(pigEventDeath223.getDeathReason());//死因

                }, throwable -> {
                    LoadingDiaogDismiss();
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));

    }

    private void avgDayAge() {
        // The date is built without zero padding, so month 3 and day 5 end in "-3-5".
        String birthDate = YEAR + "-" + MONTH + "-" + DAY_OF_MONTH;
        if (TextUtils.isEmpty(birthDate) || avgDayAge == null || TextUtils.isEmpty(avgDayAge.avgEntranceDate)) {
            return;
        }
        // Adds the day difference getDaySub returns for the average entrance date and the death
        // date to the average entrance day age. For example, 30 days plus an age of 20 gives 50,
        // formatted by objectRetention1.
        long day = DateUtil.getDaySub(avgDayAge.avgEntranceDate, birthDate);
        mView.setUsageAmount(AppUtils.objectRetention1(day + avgDayAge.avgEntranceDayAge));
    }

    private void getAvgDayAgeHttp(int batchId) {
        addSubscrebe(mFarmApi.avgDayAge(batchId).compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(avgAge -> {
                    this.avgDayAge = avgAge;
                    avgDayAge();
                }, throwable -> mView.setUsageAmount("")));
    }

}
