/*
 * Collects a chain of three picks and a set of photos, then uploads the photos against the chosen
 * record. Loading starts from the stored user id: initData fetches companies, choosing a company
 * fetches its batches, and choosing a batch fetches its entrance records. Each fetch is an Rx call
 * whose result lands in a list field that the next picker reads. Picking a new upper item clears
 * every lower choice and list, so earlier selections cannot be submitted with it. Photos come from
 * an image selector started with request code 66 and gather in mSelectPhotos, which submit turns
 * into a multipart upload keyed by the chosen record's id.
 */
package com.renvezo.serviceapp.ui.additional;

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
import com.renvezo.serviceapp.entity.PigEventEntrance30;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.MultipartUtil;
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

public class EnterInfoActivity extends BaseActivity {

    @BindView(R.id.pgp_info)
    PicturesGridPreviewer mPreviewer;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_enter)
    TextView mTvEnter;

    private int mLoginUserId;
    /**
     * Each list and selection pair works the same way: a load call fills the list, a picker shows
     * it, and the selection is the picked element, compared by reference to detect a change.
     */
    private List<CompanyCharger> mCompanyChargers;
    private CompanyCharger mCompanyCharger;
    private List<BatchByCompany> mBatchByCompanies;
    private BatchByCompany mBatchByCompany;
    private List<PigEventEntrance30> mPigEventEntrance30s;
    private PigEventEntrance30 mPigEventEntrance30;
    /**
     * Photo paths uploaded by submit; onActivityResult appends to it, and item click or delete
     * rebuilds it from the previewer's array.
     */
    private ArrayList<String> mSelectPhotos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterinfo;
    }

    @Override
    protected void initView() {
        mPreviewer.init(new PicturesGridPreviewer.Callback() {
            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void onItemClick(String[] images, String image, int pos) {
                // Resyncs mSelectPhotos with the previewer's current array before handing the list
                // to the viewer, with pos as the starting index.
                mSelectPhotos.clear();
                mSelectPhotos.addAll(Arrays.asList(images));
                Bundle bundle = new Bundle();
                bundle.putInt("position", pos);
                bundle.putStringArrayList("Image_Url_List", mSelectPhotos);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
            }

            @Override
            public void onItemDelete(String[] images, int pos) {
                // Copies every element except index pos, e.g. three images with pos 1 keep
                // elements 0 and 2.
                mSelectPhotos.clear();
                for (int i = 0; i < images.length; i++) {
                    if (i != pos) {
                        mSelectPhotos.add(images[i]);
                    }
                }
            }

            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                // Request code 66 is matched in onActivityResult, which reads the chosen paths
                // back from the returned intent.
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, 66);
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
            }
        }, true, true);
    }

    @Override
    protected void initData() {
        super.initData();

        // Falls back to -1 when no user id is stored; the value is passed unchanged to the company
        // request.
        mLoginUserId = Hawk.get("Service_user_id", -1);

        loadCompany();
    }


    private void loadCompany() {
        // Each load shows the loading indicator and both of its callbacks dismiss it, so a failed
        // request does not leave it on screen.
        showLoading();
        addSubscribe(Farm300Factory.getFarmApi()
                .pigEventCompanyByCharger(mLoginUserId)
                .compose(com.renvezo.serviceapp.utils.SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(companyChargers -> {
                    dismissLoading(true);
                    // Only stores the list; the company picker is built from it when the row is
                    // tapped, and an empty or absent list there shows a toast instead.
                    this.mCompanyChargers = companyChargers;
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }

    private void loadBatchs() {
        // Without a chosen company there is no id to query, so nothing loads and mBatchByCompanies
        // stays as the company picker left it.
        if (mCompanyCharger == null) {
            return;
        }
        showLoading();
        addSubscribe(Farm300Factory.getFarmApi()
                .pigBatchAllUnsettlementBatchByCompany(mCompanyCharger.getId())
                .compose(com.renvezo.serviceapp.utils.SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<List<BatchByCompany>>() {
                    @Override
                    public void call(List<BatchByCompany> batchByCompanies) {
                        dismissLoading(true);
                        EnterInfoActivity.this.mBatchByCompanies = batchByCompanies;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                    }
                }));
    }

    private void loadEntrances() {
        // Requires both selections, though only the batch id is sent in the request.
        if (mCompanyCharger == null || mBatchByCompany == null) {
            return;
        }
        showLoading();
        addSubscribe(Farm300Factory.getFarmApi()
                .pigEventEntranceList(mBatchByCompany.getId())
                .compose(com.renvezo.serviceapp.utils.SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<List<PigEventEntrance30>>() {
                    @Override
                    public void call(List<PigEventEntrance30> pigEventEntrance30s) {
                        dismissLoading(true);
                        EnterInfoActivity.this.mPigEventEntrance30s = pigEventEntrance30s;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                    }
                }));
    }


    @OnClick({R.id.ll_company, R.id.ll_batch, R.id.ll_enter, R.id.btn_save})
    public void onClick(View v) {
        // Each case checks its prerequisites in order, company before batch before record, and
        // shows a toast instead of opening a picker when one is missing or its list is empty.
        switch (v.getId()) {
            case R.id.ll_company:
                if (mCompanyChargers == null || mCompanyChargers.size() == 0) {
                    ToastUtils.showShortToast("暂无更多猪场");
                    return;
                }
                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Reference comparison: confirming the company already chosen changes
                        // nothing, while a different one resets the batch and record choices and
                        // reloads batches.
                        if (EnterInfoActivity.this.mCompanyCharger != EnterInfoActivity.this.mCompanyChargers.get(options1)) {
                            EnterInfoActivity.this.mCompanyCharger = EnterInfoActivity.this.mCompanyChargers.get(options1);
                            EnterInfoActivity.this.mTvCompany.setText(mCompanyCharger.getName());

                            // Cleared before loadBatchs so the batch row cannot offer the previous
                            // company's batches while the new request is pending.
                            mBatchByCompany = null;
                            mBatchByCompanies = null;
                            mTvBatch.setText("");

                            //加载批次信息
                            loadBatchs();

                            //清理
                            mPigEventEntrance30 = null;
                            mPigEventEntrance30s = null;
                            mTvEnter.setText("");
                        }
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .build();
                // options1 in the listener is an index into this same list, so the list must not
                // be replaced between show and confirm.
                pickerView.setPicker(mCompanyChargers);
                pickerView.show();
                break;
            case R.id.ll_batch:
                if (mCompanyCharger == null) {
                    ToastUtils.showShortToast("请先选择猪场");
                    return;
                }
                if (mBatchByCompanies == null || mBatchByCompanies.size() == 0) {
                    ToastUtils.showShortToast("暂无更多批次");
                    return;
                }
                OptionsPickerView pickerView1 = new OptionsPickerBuilder(mContext, (options1, option2, options3, v1) -> {
                    // Re-picking the same batch does nothing; a new one clears the record choice
                    // and its list, then loads records for that batch.
                    if (mBatchByCompany != mBatchByCompanies.get(options1)) {
                        mBatchByCompany = mBatchByCompanies.get(options1);
                        mTvBatch.setText(mBatchByCompany.getName());

                        //重新生默认值
                        mPigEventEntrance30 = null;
                        mPigEventEntrance30s = null;
                        mTvEnter.setText("");
                        //加载进猪列表
                        loadEntrances();
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .build();
                pickerView1.setPicker(mBatchByCompanies);
                pickerView1.show();
                break;
            case R.id.ll_enter:
                if (mCompanyCharger == null) {
                    ToastUtils.showShortToast("请先选择猪场");
                    return;
                }
                if (mBatchByCompany == null) {
                    ToastUtils.showShortToast("请先选择批次");
                    return;
                }
                if (mPigEventEntrance30s == null || mPigEventEntrance30s.size() == 0) {
                    ToastUtils.showShortToast("暂无更多进猪记录");
                    return;
                }
                OptionsPickerView pickerView2 = new OptionsPickerBuilder(mContext, (options1, option2, options3, v12) -> {
                    // End of the chain: changing the record only updates its label and reloads
                    // nothing.
                    if (mPigEventEntrance30 != mPigEventEntrance30s.get(options1)) {
                        mPigEventEntrance30 = mPigEventEntrance30s.get(options1);
                        mTvEnter.setText(mPigEventEntrance30.getPickerViewText());
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .build();
                pickerView2.setPicker(mPigEventEntrance30s);
                pickerView2.show();
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    private void submit() {
        // All three picks are required even though only the record id is sent; missing photos get
        // a separate toast.
        if (mCompanyCharger == null || mBatchByCompany == null || mPigEventEntrance30 == null) {
            ToastUtils.showShortToast("请先填写相关信息");
            return;
        }
        if (mSelectPhotos.size() == 0) {
            ToastUtils.showShortToast("请选择进猪资料");
            return;
        }
        // The record id travels as a text field beside the file parts named "files"; e.g. a record
        // id of 12 is sent as the string "12".
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("recordId", mPigEventEntrance30.getRecordId() + "");
        showLoading();
        // Building the request bodies and uploading run in one chain, so a failure in either
        // reaches the same error handler and the activity stays open; only success finishes it.
        addSubscribe(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext,
                mSelectPhotos, dataMap, "files")
                .flatMap(requestBodies -> Farm300Factory.getFarmApi().pigEventEntranceUpload(requestBodies))
                .compose(com.renvezo.serviceapp.utils.SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(nullObject -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast("提交成功");
                    finish();
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only confirmed results from the selector started in onMoreItemClick.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            ArrayList<String> selectPhotos = data.getStringArrayListExtra("select_result");
            if (selectPhotos != null && selectPhotos.size() > 0) {
                // New paths are appended to the existing ones and the previewer gets the whole
                // list, e.g. two kept photos plus three new ones gives an array of five.
                mSelectPhotos.addAll(selectPhotos);
                String[] array = new String[mSelectPhotos.size()];
                int i = 0;
                for (String url : mSelectPhotos) {
                    array[i] = url;
                    i++;
                }
                mPreviewer.set(array);
            }
        }
    }
}
