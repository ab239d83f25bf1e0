/*
 * Drives a form for uploading sale documents: the user picks a company, then one of its unsettled
 * batches, then a sale record of that batch, attaches photos and submits them with the record's
 * id. Each picker's options come from a network request: initData loads companies for the stored
 * login user id, choosing a company loads its batches, and choosing a batch loads its sale
 * records. Changing a higher-level choice clears every choice below it, so a record can never
 * belong to a batch or company other than the shown ones. Photo paths collect in mSelectPhotos
 * from the image selector result and the grid's click and delete callbacks. Every request shows a
 * loading indicator and dismisses it on both success and error.
 */
package com.renvezo.serviceapp.ui.additional;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm300Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.BatchByCompany;
import com.renvezo.serviceapp.entity.CompanyCharger;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.PigEventSale30;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.MultipartUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.PicturesGridPreviewer;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SaleInfoActivity extends BaseActivity {

    @BindView(R.id.pgp_info)
    PicturesGridPreviewer mPreviewer;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_event)
    TextView mTvEvent;

    /**
     * Id read from Hawk in initData; it is -1 when nothing is stored, and that value is still sent
     * to the company request.
     */
    private int mLoginUserId;
    /**
     * The three option lists stay null until their request succeeds and are reset to null whenever
     * a higher-level selection changes. Each selected item is one of the objects in its list,
     * which lets the pickers compare selections by reference.
     */
    private List<CompanyCharger> mCompanyChargers;
    private CompanyCharger mCompanyCharger;
    private List<BatchByCompany> mBatchByCompanies;
    private BatchByCompany mBatchByCompany;
    /**
     * Sale records of the selected batch; the chosen one supplies the record id that submit sends.
     */
    private List<PigEventSale30> mPigEventEntrance30s;
    private PigEventSale30 mPigEventEntrance30;

    /**
     * Paths passed to the upload and to the image viewer. Selector results are appended to it, and
     * the grid's click and delete callbacks rebuild it from the grid's own url list.
     */
    private ArrayList<String> mSelectPhotos = new ArrayList<>();

    @Override
    protected void initView() {
        mPreviewer.init(new PicturesGridPreviewer.Callback() {
            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void onItemClick(String[] urlList, String url, int position) {
                // Resynchronises the list from the grid's urls before handing it to the viewer, so
                // it matches what the grid shows.
                mSelectPhotos.clear();
                mSelectPhotos.addAll(Arrays.asList(urlList));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("Image_Url_List", mSelectPhotos);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
            }

            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                // Request code 66 is matched in onActivityResult, which appends the chosen images.
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, 66);
            }

            @Override
            public void onItemDelete(String[] urls, int position) {
                // Rebuilds the list from the grid's urls without the deleted index. For example,
                // urls [a, b, c] with position 1 gives [a, c].
                mSelectPhotos.clear();
                for (int i = 0; i < urls.length; i++) {
                    if (i != position) {
                        mSelectPhotos.add(urls[i]);
                    }
                }
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
            }

        }, true, true);
    }

    @Override
    protected void initData() {
        super.initData();

        mLoginUserId = Hawk.get("Service_user_id", -1);

        // Only companies are loaded up front; batches and sale records wait for a selection.
        loadCompany();
    }

    private void loadCompany() {
        showLoading();

        addSubscribe(Farm300Factory.getFarmApi().pigEventCompanyByCharger(mLoginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.<List<CompanyCharger>>handleResult())
                .subscribe(new Action1<List<CompanyCharger>>() {
                    @Override
                    public void call(List<CompanyCharger> mPlans) {
                        dismissLoading(true);
                        // Only stores the list; the picker opens when the company row is tapped.
                        mCompanyChargers = mPlans;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                    }
                }));
    }

    private void loadBatchs() {
        // Without a company there is no id to query.
        if (mCompanyCharger == null) {
            return;
        }

        showLoading();

        // Requests the company's unsettled batches by company id.
        addSubscribe(Farm300Factory.getFarmApi().pigBatchAllUnsettlementBatchByCompany(mCompanyCharger.getId())
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.<List<BatchByCompany>>handleResult())
                .subscribe(new Action1<List<BatchByCompany>>() {
                    @Override
                    public void call(List<BatchByCompany> mPlans) {
                        dismissLoading(true);
                        mBatchByCompanies = mPlans;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                    }
                }));
    }

    private void loadEvent() {
        // Needs both selections, although only the batch id is sent.
        if (mCompanyCharger == null || mBatchByCompany == null) {
            return;
        }

        showLoading();

        addSubscribe(Farm300Factory.getFarmApi().pigEventSaleList(mBatchByCompany.getId())
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.<List<PigEventSale30>>handleResult())
                .subscribe(new Action1<List<PigEventSale30>>() {
                    @Override
                    public void call(List<PigEventSale30> mPlans) {
                        dismissLoading(true);
                        mPigEventEntrance30s = mPlans;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saleinfo;
    }

    @OnClick({R.id.ll_company, R.id.ll_batch, R.id.ll_event, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                // A null list means the request has not returned or has failed, so both cases
                // share the empty message.
                if (mCompanyChargers == null || mCompanyChargers.size() == 0) {
                    ToastUtils.showShortToast("暂无更多猪场");
                    return;
                }

                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Compares by reference, so picking the current company again keeps the
                        // batch and record. A different company clears both selections, their
                        // lists and their texts, then reloads batches.
                        if (mCompanyCharger != mCompanyChargers.get(options1)) {
                            mCompanyCharger = mCompanyChargers.get(options1);
                            mTvCompany.setText(mCompanyCharger.getName());

                            mBatchByCompany = null;
                            mBatchByCompanies = null;
                            mTvBatch.setText("");
                            loadBatchs();

                            mPigEventEntrance30 = null;
                            mPigEventEntrance30s = null;
                            mTvEvent.setText("");
                        }
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消").build();
                pickerView.setPicker(mCompanyChargers);
                pickerView.show();
                break;

            case R.id.ll_batch:
                // Batches depend on a company, so the user is told to choose one first instead of
                // seeing an empty picker.
                if (mCompanyCharger == null) {
                    ToastUtils.showShortToast("请先选择猪场");
                    return;
                }

                if (mBatchByCompanies == null || mBatchByCompanies.size() == 0) {
                    ToastUtils.showShortToast("暂无更多批次");
                    return;
                }

                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Same rule one level down: a new batch clears the sale record and reloads
                        // records for that batch.
                        if (mBatchByCompany != mBatchByCompanies.get(options1)) {
                            mBatchByCompany = mBatchByCompanies.get(options1);
                            mTvBatch.setText(mBatchByCompany.getName());

                            mPigEventEntrance30 = null;
                            mPigEventEntrance30s = null;
                            mTvEvent.setText("");
                            loadEvent();
                        }
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消").build();
                pickerView.setPicker(mBatchByCompanies);
                pickerView.show();
                break;

            case R.id.ll_event:
                if (mCompanyCharger == null) {
                    ToastUtils.showShortToast("请先选择猪场");
                    return;
                }

                if (mBatchByCompany == null) {
                    ToastUtils.showShortToast("请先选择批次");
                    return;
                }

                // Checked after both parent selections, so each missing step gets its own message.
                if (mPigEventEntrance30s == null || mPigEventEntrance30s.size() == 0) {
                    ToastUtils.showShortToast("暂无更多销售记录");
                    return;
                }

                pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (mPigEventEntrance30 != mPigEventEntrance30s.get(options1)) {
                            mPigEventEntrance30 = mPigEventEntrance30s.get(options1);
                            // The row shows the picker's display text for the record rather than a
                            // name field.
                            mTvEvent.setText(mPigEventEntrance30.getPickerViewText());
                        }
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消").build();
                pickerView.setPicker(mPigEventEntrance30s);
                pickerView.show();
                break;

            case R.id.btn_save:
                submit();
                break;
        }
    }

    private void submit() {
        // All three selections and at least one photo are required before anything is sent.
        if (mCompanyCharger == null || mBatchByCompany == null || mPigEventEntrance30 == null) {
            ToastUtils.showShortToast("请先填写相关信息");
            return;
        }

        if (mSelectPhotos.size() == 0) {
            ToastUtils.showShortToast("请选择卖猪资料");
            return;
        }

        Map<String, String> paramsMap = new HashMap<>();
        // The record id is the only text parameter; concatenating with "" turns it into a string.
        paramsMap.put("recordId", "" + mPigEventEntrance30.getRecordId());

        showLoading();

        // Builds a multipart body from the photo paths under the part name "files" plus the
        // parameters, then feeds it into the upload request. On success the screen closes.
        addSubscribe(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mSelectPhotos, paramsMap, "files")
                .flatMap(requestBodyMap -> Farm300Factory.getFarmApi().pigEventSaleUpload(requestBodyMap))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.<NullObject>handleResult())
                .subscribe(new Action1<NullObject>() {
                    @Override
                    public void call(NullObject mPlans) {
                        dismissLoading(true);
                        ToastUtils.showShortToast("提交成功");
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 66, from the grid's add-more click, is handled.
        switch (requestCode) {
            case 66:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> iamgeList = data.getStringArrayListExtra("select_result");
                    if (iamgeList != null && iamgeList.size() > 0) {
                        // New selections are appended and duplicates are not filtered. For
                        // example, 2 existing paths plus 3 selected ones give the grid 5 urls.
                        mSelectPhotos.addAll(iamgeList);

                        int i = 0;
                        // Copies the list into an array because the previewer takes a String[].
                        String[] urls = new String[mSelectPhotos.size()];
                        for (String item : mSelectPhotos) {
                            urls[i++] = item;
                        }

                        mPreviewer.set(urls);
                    }
                }
                break;
            default:
                break;
        }
    }
}
