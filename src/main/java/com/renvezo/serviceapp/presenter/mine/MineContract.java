/*
 * Declares the presenter and view pair that MinePresenter implements. The presenter loads profile
 * and farm data, filters the farm list by name and by company, and routes taps to other screens.
 * The view receives text fields, farm and company lists, a to-do count, the user entity, and the
 * ends of refresh and load-more.
 */
package com.renvezo.serviceapp.presenter.mine;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;
import com.renvezo.serviceapp.entity.Company;
import com.renvezo.serviceapp.entity.User;
import com.renvezo.serviceapp.entity.UserInfoEntity;

import java.util.List;

/**
 * 个人中心
 */
public interface MineContract{

    interface View extends IView {
        void setCompanyText(String s);
        void setPrincipalText(String s);
        void setPigText(String s);
        void setUsetIcon(String s);
        void setName(String s);
        void setAddress(String s);
        void setReceiveCurrency(String s);
        void setReceivePraise(String s);
        void setTime(String s);
        /**
         * MinePresenter passes the farm list together with the owning User as the second argument.
         */
        void setFarmsData(List dtos, Object object);
        void showToDoNum(int toDoNum);
        void showUserInfo(UserInfoEntity dto);
        void stopLoadMore(boolean success);
        void stopRefresh(boolean success);
        void setFilerCompany(List<Company> company);
        void showUserDetail(User user);

    }

    interface Presenter extends IPresenter {

        void setPrincipalClic(String name);

        void setPigClic(String name);

        void SwitchUsersClick();
        void ReceiveCurrencyClick();
        void ReceivePraiseClick();
        void initDataAndLoadData();
        void onLoadMore(boolean success);
        void onRefresh();


    }
}
