/*
 * Contract for a screen showing one pig death event: the presenter loads the record and pushes
 * each field to the view as a display string, and the view takes the photo list as items of its
 * type parameter T.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.os.Bundle;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

import java.util.List;

public interface TODODeathDetailsContract {


    interface Presenter extends IPresenter {
        void initDataAndLoadData();

        void onSaveClick();
    }

    interface View <T> extends IView {
        void OutPutActivity(Bundle bundle);
        void setPiggery(String piggery);

        void setPhotoRv(List<T> photoList);

        void setNumber(String num);

        void setTotalWeight(String totalWeight);

        void setAverageWeight(String averageWeight);

        void setTime(String time);

        void setUsageAmount(String usageAmount);

        void setRemark(String remark);

        void setDealMethod(String dealMethod);

        void setDeathReason(String deathReason);
    }
}
