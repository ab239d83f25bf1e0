/*
 * Drives the profile and farm-list screen. The first load fetches the profile and the farm list in
 * parallel and routes each result by its type. The profile goes to the view and to the local user
 * cache. The farm list resets the search filters and fills the farm, company and to-do views.
 * RxBus events, registered in the constructor and released in detachView, reload data, open a farm
 * or filter by company, while the name filters come from the view. The last user and the filter
 * fields are shared by all of these.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.Company;
import com.renvezo.serviceapp.entity.Farm;
import com.renvezo.serviceapp.entity.FarmEntity;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.User;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.UserInfoEntity;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.model.FarmModel;
import com.renvezo.serviceapp.ui.farm.FarmMainActivity;
import com.renvezo.serviceapp.ui.mine.AccountsActivity;
import com.renvezo.serviceapp.ui.mine.PigCoinRecordActivity;
import com.renvezo.serviceapp.ui.mine.ReceivePraiseActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {


    /**
     * Company filter for searchBindingFarm; set by companyClick and reset to null by each
     * farm-list load.
     */
    Integer companyId;
    public UserInfoEntity dto;
    /**
     * Name filters for searchBindingFarm; they hold null when the input is empty and are reset to
     * null by each farm-list load.
     */
    String searchFarmName;
    String searchChargerName;
    int praiseNum;
    /**
     * Stays 0 until initDataAndLoadData sets it, and every later request uses it, so that call
     * must come first.
     */
    int loginUserId;
    boolean isFarmsClick ;
    Farm farm;
    User user;

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }

    /**
     * Pairs with the unregister in detachView, so bus events stop reaching this presenter once the
     * view goes.
     */
    public MinePresenter(Activity activity, IView view ) {
        super(activity, (MineContract.View) view);
        RxBus.get().register(this);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("RefreshMineDataEvent")
    )
    public void RefreshMineDataEvent(String event) {
        // Reloads only the profile, not the farm list.
        getUserInfo();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("RefreshMineTODONum")
    )
    public void refreshTODONum(String event) {
        getMineInfoBindingList();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("MineFarmsClick")
    )
    public void MineFarmsClick(Common3Event event) {
        // user_type comes from the farm-list load. A value of -1 means it was never stored, or was
        // deleted because the list had no user; in that case, as for type 7, the click is ignored.
        int userType = Hawk.get("user_type",-1);
        if (userType==-1||userType==7){
            return;
        }
        if (isFarmsClick) return;
        isFarmsClick = true;
        // The event must carry a Farm in its event field and a User in its type field; any other
        // payload fails the cast.
        farm =  (Farm)event.event;
        user = (User)event.type;
        FarmEntity  farmEntity = new FarmEntity();
        farmEntity.companyType="";
        farmEntity.porkfarmCompanyId = farm.farmId;
        farmEntity.porkfarmCompanyName = farm.farmName;
        farmEntity.porkfarmUserId = user.userId;
        farmEntity.porkfarmUserName = user.userName;
        FarmModel.getInstance().saveFarmListDB(farmEntity);
        // The farm id goes under one key to both SharedPreferences and Hawk before the farm screen
        // opens.
        SharedprefUtil.saveInt(mActivity, "porkfarmCompanyId", farmEntity.porkfarmCompanyId);
        Hawk.put("porkfarmCompanyId",farmEntity.porkfarmCompanyId);
        isFarmsClick = false;
        AppUtils.jump(mActivity,FarmMainActivity.class);
    }

    @Override
    public void initDataAndLoadData() {
        loginUserId = LoginInfo.getInstance().getId();
        // Only this first load shows the dialog; refresh and bus reloads do not.
        showLoading();
        getMineInfoBindingList();
    }

    @Override
    public void SwitchUsersClick() {
        AppUtils.jump(mActivity, AccountsActivity.class);

    }

    @Override
    public void ReceiveCurrencyClick() {
        Bundle mBundle = new Bundle();
        // The coin-record screen gets an empty bundle.
        AppUtils.jump(mActivity, PigCoinRecordActivity.class, mBundle);
    }

    @Override
    public void ReceivePraiseClick() {
        Bundle mBundle = new Bundle();
        // praiseNum is the value from the last profile load, or 0 before any load.
        mBundle.putInt("SOURCE",praiseNum);
        AppUtils.jump(mActivity, ReceivePraiseActivity.class,mBundle);
    }
    private void getUserInfo(){
        addSubscrebe(mHttpApi.getUserInfo(loginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe((entity) -> {
                    if (entity!=null){
                        mView.showUserInfo(entity);
                        saveUserInfo(entity);
                    }
                },(e)->{
                    LoadingDiaogDismiss();
                    String error = ErrorHanding.error(e);
                    showHint(error);
                }));
    }
    private void getMineInfoBindingList() {
        // merge runs both requests at once and emits results as they arrive, so onNext sorts them
        // by type. It completes after both finish, and an error from either one ends it in
        // onError.
        addSubscrebe(Observable.merge(
                mHttpApi.getUserInfo(loginUserId),
                mHttpApi.getFarmList("PORKFARM",loginUserId)
                )
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        LoadingDiaogDismiss();
                        mView.stopRefresh(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDiaogDismiss();
                        mView.stopRefresh(false);
                        String error = ErrorHanding.error(e);
                        showHint(error);
                    }

                    @Override
                    public void onNext(Object object) {
                        if (object!=null&&object instanceof UserInfoEntity){
                            mView.showUserInfo((UserInfoEntity) object);
                            saveUserInfo((UserInfoEntity) object);
                        }
                        if (object instanceof FarmEntity){
                            setViewForm((FarmEntity) object);
                            if (((FarmEntity) object).user!=null){
                                // This user_type gates MineFarmsClick; deleting it below makes
                                // later farm clicks return early.
                                Hawk.put("user_type",((FarmEntity) object).user.userType);
                                Hawk.put("Service_user_id",((FarmEntity) object).user.userId);
                            }else {
                                Hawk.delete("user_type");
                            }

                        }

                    }
                }));
    }

    private void saveUserInfo(UserInfoEntity dto) {
        // praiseNum feeds ReceivePraiseClick, and the row is keyed by the current login id, which
        // is the row AccountPresenter reads.
        praiseNum = dto.praiseNum;
        UserInfo userInfo = new UserInfo(LoginInfo.getInstance().getId(),dto.nickName,dto.avatar,dto.workYear,dto.company,dto.praiseNum,dto.pigCoinsNum);
        ChatUtils.saveOrUpdateUserInfo(userInfo);
    }

    private void setViewForm(FarmEntity data) {
        if (data==null)return;
        user = data.user;
          // So a search after any reload starts without filters.
          companyId = null;
          searchFarmName =null;
          searchChargerName =null;
        mView.setPrincipalText(searchFarmName);
        mView.setPigText(searchChargerName);
        mView.setFarmsData(data.farm,data.user);
        // data.user may be null, as the caller allows; the user-dependent views are then skipped.
        if (data.user!=null) mView.setCompanyText(data.user.userCompanyName);
        mView.showToDoNum(data.todo);
        if (data.user==null) return;

        // Type 5 shows the server's company list; any other type shows one company named after the
        // user, holding totals over all farms.
        if (data.user.userType==5){
            mView.setFilerCompany(data.company);

        }else {
            // Example: two farms with entrance counts 100 and 50, death counts 3 and 2, and sale
            // counts 40 and 10 give one company with 150, 5 and 50; no farms give zeros.
            int bingPigs =0;
            int deathPigs =0;
            int outerPigs =0;
            if (data.farm!=null&&data.farm.size()>0){
                for (int i = 0; i <data.farm .size() ; i++) {
                    Farm farm = data.farm.get(i);
                    bingPigs+=farm.totalEntranceNum;
                    deathPigs+=farm.totalDeathNum;
                    outerPigs+=farm.totalSaleNum;
                }
            }

            List<Company> list= new ArrayList<>();
            Company company = new Company();
            company.companyName = data.user.userName;
            company.totalEntranceNum = bingPigs;
            company.totalDeathNum = deathPigs;
            company.totalSaleNum = outerPigs;
            list.add(company);
            mView.setFilerCompany(list);
        }
        mView.showUserDetail(data.user);

    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("companyClick")
    )
    public void companyClick(CommonItemEvent event) {
        Company company = (Company) event.event;
        // Only the company filter changes; the name filters are kept for the search.
        companyId = company.companyId;
        mView.setCompanyText(company.companyName);
        searchBindingFarm();
    }

    @Override
    public void setPrincipalClic(String name) {
        // Empty input becomes null, so the search passes null rather than an empty charger name.
        if (TextUtils.isEmpty(name)){
            searchChargerName = null;
        }else {
            searchChargerName = name;
        }
        mView.setPrincipalText(searchChargerName);

        searchBindingFarm();
    }

    @Override
    public void setPigClic(String name) {
        if (TextUtils.isEmpty(name)){
            searchFarmName = null;
        }else {
            searchFarmName = name;
        }
        mView.setPigText(searchFarmName);

        searchBindingFarm();
    }

    @Override
    public void onLoadMore(boolean success) {

    }

    @Override
    public void onRefresh() {
        // Repeats the combined load, which also clears the search filters.
        getMineInfoBindingList();

    }

    /**
     * Uses the user from the last farm list or farm click; it does nothing until one has set it.
     */
    private void searchBindingFarm() {
        if (user == null) return;

        // The result replaces the farm list and is paired with the current user; on error only a
        // hint shows, and the list is left as it was.
        addSubscrebe(mFarmApi.searchBindingFarm(user.userId,
                companyId,
                searchFarmName,
                searchChargerName)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe( dto->{
                  mView.setFarmsData(dto,user);
                },(e)-> {
                    showHint(ErrorHanding.error(e));
                }));

    }

}
