/*
 * Fetches one disinfectant's detail record by id and turns it into a fixed list of label and value
 * rows for the view. getDisinfectorDetail shows the loading dialog, runs the request through
 * SchedulersCompat and RxResultHelper, and dismisses the dialog on either outcome. On success it
 * passes the rows from handleDisinfectorDetail to addRefreshData; on failure it calls showError
 * and then handleError. handleDisinfectorDetail always returns 21 rows in the same order and puts
 * "暂无" in place of any empty field.
 */
package com.renvezo.serviceapp.presenter.contacts;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.DisinfectorDetailEntity;
import com.renvezo.serviceapp.entity.DisinfectorMapEntity;
import com.renvezo.serviceapp.utils.SchedulersCompat;

import java.util.ArrayList;
import java.util.List;

public class DisinfectorDetailPresenter extends BasePresenter<DisinfectorDetailContract.View> implements DisinfectorDetailContract.Presenter {
    public DisinfectorDetailPresenter(Activity activity, DisinfectorDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void getDisinfectorDetail(int disinfectorId) {
        showLoading();
        addSubscrebe(mHttpApi.disinfectorDetail(disinfectorId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(disinfectorMapEntity -> {
                    LoadingDiaogDismiss();
                    // A null detail leaves the view untouched, showing whatever it showed before;
                    // the dialog has already been dismissed above.
                    if (disinfectorMapEntity != null) {
                        List<DisinfectorMapEntity> data = handleDisinfectorDetail(disinfectorMapEntity);
                        mView.addRefreshData(data);
                    }
                }, error -> {
                    // The error path dismisses the dialog first, then lets the view show its error
                    // state, and only then passes the throwable to the base presenter's
                    // handleError.
                    LoadingDiaogDismiss();
                    mView.showError();
                    handleError(error);
                }));
    }

    @Override
    public List<DisinfectorMapEntity> handleDisinfectorDetail(DisinfectorDetailEntity detail) {
        // Requires a non-null detail, because every branch calls its getters; getDisinfectorDetail
        // checks this before calling. TextUtils.isEmpty treats both null and "" as missing, so
        // each field yields exactly one row whether or not it has a value. The list therefore
        // always has 21 entries, and the order below is the order the view receives.
        List<DisinfectorMapEntity> list = new ArrayList<>();

        // Row 1 of 21; the list always starts with the disinfectant type name.
        if (!TextUtils.isEmpty(detail.getDisinfectorTypeName())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("消毒剂种类");
            entity.setValue(detail.getDisinfectorTypeName());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("消毒剂种类");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 2: getDisinfectorName, filled in under the "药品名称" label.
        if (!TextUtils.isEmpty(detail.getDisinfectorName())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("药品名称");
            entity.setValue(detail.getDisinfectorName());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("药品名称");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 3: the model from getDisinfectorModel.
        if (!TextUtils.isEmpty(detail.getDisinfectorModel())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("型号");
            entity.setValue(detail.getDisinfectorModel());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("型号");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 4. For example, if getShelflife returns null or "", the else branch adds the pair
        // ("保质期", "暂无").
        if (!TextUtils.isEmpty(detail.getShelflife())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("保质期");
            entity.setValue(detail.getShelflife());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("保质期");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 5: getApperance is read under its name as spelled.
        if (!TextUtils.isEmpty(detail.getApperance())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("性状");
            entity.setValue(detail.getApperance());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("性状");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 6: the package from getPack.
        if (!TextUtils.isEmpty(detail.getPack())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("包装");
            entity.setValue(detail.getPack());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("包装");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 7: getSpecification.
        if (!TextUtils.isEmpty(detail.getSpecification())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("规格");
            entity.setValue(detail.getSpecification());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("规格");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 8: getEffect.
        if (!TextUtils.isEmpty(detail.getEffect())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("作用机理");
            entity.setValue(detail.getEffect());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("作用机理");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 9; rows 9 and 10 are the advantage and disadvantage pair, kept next to each other.
        if (!TextUtils.isEmpty(detail.getAdvantage())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("优点");
            entity.setValue(detail.getAdvantage());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("优点");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 10: getDisadvantage.
        if (!TextUtils.isEmpty(detail.getDisadvantage())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("缺点");
            entity.setValue(detail.getDisadvantage());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("缺点");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 11: getUsageDosage.
        if (!TextUtils.isEmpty(detail.getUsageDosage())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("使用方法");
            entity.setValue(detail.getUsageDosage());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("使用方法");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 12: getNotice, the last descriptive text row before the block of short-named
        // getters.
        if (!TextUtils.isEmpty(detail.getNotice())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("注意事项");
            entity.setValue(detail.getNotice());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("注意事项");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Rows 13 to 18 take their values from getters with short names, used as they stand; the
        // label for each comes only from the key set in its branch.
        if (!TextUtils.isEmpty(detail.getXjfzt())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("细菌繁殖体");
            entity.setValue(detail.getXjfzt());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("细菌繁殖体");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 14: getFzgj.
        if (!TextUtils.isEmpty(detail.getFzgj())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("分支杆菌");
            entity.setValue(detail.getFzgj());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("分支杆菌");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 15: getZj.
        if (!TextUtils.isEmpty(detail.getZj())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("真菌");
            entity.setValue(detail.getZj());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("真菌");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 16: getBmbd; rows 16 and 17 share most of their label text but come from separate
        // getters.
        if (!TextUtils.isEmpty(detail.getBmbd())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("包膜病毒");
            entity.setValue(detail.getBmbd());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("包膜病毒");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 17: getFbmbd.
        if (!TextUtils.isEmpty(detail.getFbmbd())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("非包膜病毒");
            entity.setValue(detail.getFbmbd());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("非包膜病毒");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 18: getBz.
        if (!TextUtils.isEmpty(detail.getBz())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("孢子");
            entity.setValue(detail.getBz());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("孢子");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 19: getYjw; rows 19 to 21 describe effects under different conditions.
        if (!TextUtils.isEmpty(detail.getYjw())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("有机物存在时的效果");
            entity.setValue(detail.getYjw());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("有机物存在时的效果");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 20: getYs.
        if (!TextUtils.isEmpty(detail.getYs())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("硬水存在时的效果");
            entity.setValue(detail.getYs());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("硬水存在时的效果");
            entity.setValue("暂无");
            list.add(entity);
        }

        // Row 21, the last; the list is returned with this count whatever the input.
        if (!TextUtils.isEmpty(detail.getXdj())) {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("有肥皂或洗涤剂存在时的效果");
            entity.setValue(detail.getXdj());
            list.add(entity);
        } else {
            DisinfectorMapEntity entity = new DisinfectorMapEntity();
            entity.setKey("有肥皂或洗涤剂存在时的效果");
            entity.setValue("暂无");
            list.add(entity);
        }

        return list;
    }
}
