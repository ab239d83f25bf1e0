/*
 * Loads one drug's details by numeric code and turns them into an ordered list of label/value rows
 * for the view. getDrugDetail shows a loading dialog, runs mHttpApi.drugDetail through the IO
 * schedulers and RxResultHelper.handleResult, and then passes the result to handleDrugDetail. The
 * resulting list goes to mView.addRefreshData. The dialog is dismissed on both the success and the
 * error path. The subscription is handed to addSubscrebe on the base presenter.
 */
package com.renvezo.serviceapp.presenter.contacts;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.DrugDetailEntity;
import com.renvezo.serviceapp.entity.DrugMapEntity;
import com.renvezo.serviceapp.utils.SchedulersCompat;

import java.util.ArrayList;
import java.util.List;

public class DrugDetailPresenter extends BasePresenter<DrugDetailContract.View> implements DrugDetailContract.Presenter  {


    public DrugDetailPresenter(Activity activity, DrugDetailContract.View view) {
        super(activity, view);


    }

    @Override
    public void getDrugDetail(int code) {
        showLoading();

        addSubscrebe(mHttpApi.drugDetail(code)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(entity -> {
                    // Dismissal happens before the null check, so a null entity still closes the
                    // dialog.
                    LoadingDiaogDismiss();
                    // A null entity leaves the view untouched: no rows are added and showError is
                    // not called.
                    if (entity != null) {
                        List<DrugMapEntity> list = handleDrugDetail(entity);
                        mView.addRefreshData(list);
                    }


                }, throwable -> {
                    // On failure the view is told first through showError, and the throwable is
                    // then passed to the shared handleError.
                    LoadingDiaogDismiss();
                    mView.showError();
                    handleError(throwable);
                }));
    }

    @Override
    public List<DrugMapEntity> handleDrugDetail(DrugDetailEntity source) {
        List<DrugMapEntity> list =new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "". Either case yields a row whose value is
        // the placeholder 暂无 instead of being skipped, so the row count never changes. For
        // example, a drug with a null getUnits still produces the fourth row, holding the
        // placeholder.
        if(!TextUtils.isEmpty(source.getDrugTypeName())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("药品种类");
            drugMapEntity.setValue(source.getDrugTypeName());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("药品种类");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }

        if(!TextUtils.isEmpty(source.getDrugName())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("药品名称");
            drugMapEntity.setValue(source.getDrugName());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("药品名称");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        if(!TextUtils.isEmpty(source.getAppearance())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("性状");
            drugMapEntity.setValue(source.getAppearance());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("性状");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        if(!TextUtils.isEmpty(source.getUnits())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("计量单位");
            drugMapEntity.setValue(source.getUnits());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("计量单位");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        if(!TextUtils.isEmpty(source.getShelflife())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("保质期");
            drugMapEntity.setValue(source.getShelflife());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("保质期");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        if(!TextUtils.isEmpty(source.getPackaging())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("包装");
            drugMapEntity.setValue(source.getPackaging());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("包装");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        if(!TextUtils.isEmpty(source.getAdverseReactions())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("不良反应");
            drugMapEntity.setValue(source.getAdverseReactions());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("不良反应");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        if(!TextUtils.isEmpty(source.getApplication())){
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("应用");
            drugMapEntity.setValue(source.getApplication());
            list.add(drugMapEntity);
        }else{
            DrugMapEntity drugMapEntity =new DrugMapEntity();
            drugMapEntity.setKey("应用");
            drugMapEntity.setValue("暂无");
            list.add(drugMapEntity);
        }
        // The list is never empty, and its order matches the branches above, which the view relies
        // on to lay out labels consistently.
        return list;
    }
}
