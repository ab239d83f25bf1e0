/*
 * Attaches photos to a dead-pig record chosen through a three-step cascade: a farm, then an
 * unsettled batch of that farm, then a death record of that batch. Each list is fetched only after
 * its parent is chosen: initData loads farms, choosing a farm loads batches, and choosing a batch
 * loads records. Changing a higher choice clears every lower choice, along with its list and
 * label, so an earlier batch or record does not stay selected under a new farm. Photos arrive from
 * ImageSelectorActivity through onActivityResult and are uploaded with the chosen record's id,
 * after which the activity closes.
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
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.PigEventDeath30;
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

//死猪登记
public class DeathInfoActivity extends BaseActivity {

    @BindView(R.id.pgp_info)
    PicturesGridPreviewer mPreviewer;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_event)
    TextView mTvEvent;

    /**
     * User id from Hawk, -1 when none is stored; it is used only to fetch the farm list.
     */
    private int mLoginUserId;

    /**
     * Chosen photo paths in preview order; every entry is uploaded on save.
     */
    private ArrayList<String> mSelectPhotos = new ArrayList<>();
    /**
     * Farm list; null until loadCompany succeeds, and the farm picker stays closed while it is
     * null or empty.
     */
    private List<CompanyCharger> mCompanyChargers;
    /**
     * Chosen farm; choosing a different one resets the batch and death-record state.
     */
    private CompanyCharger mCompanyCharger;
    /**
     * Batches of the chosen farm; set to null on a farm change and refilled by loadBatchs.
     */
    private List<BatchByCompany> mBatchByCompanies;
    /**
     * Chosen batch; its id is the only input to the death-record query.
     */
    private BatchByCompany mBatchByCompany;
    /**
     * Death records of the chosen batch; cleared on a farm or batch change and refilled by
     * loadEvent.
     */
    private List<PigEventDeath30> mPigEventEntrance30s;
    /**
     * The chosen death record; its record id is the only text field sent on save.
     */
    private PigEventDeath30 mPigEventEntrance30;

    @Override
    protected void initView() {
        // The callback keeps mSelectPhotos in step with what the previewer shows when images are
        // added, deleted or tapped.
        mPreviewer.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("show_camera", true);
                mBundle.putInt("select_count_mode", 0);
                // The 0x42 request code must match the check in onActivityResult, or the picked
                // images are dropped.
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, mBundle, 0x42);
            }

            @Override
            public void onItemDelete(String[] imagePaths, int position) {
                // Copies the previewer's array except the deleted index: {a, b, c} with position 1
                // leaves {a, c}.
                mSelectPhotos.clear();
                for (int i = 0; i < imagePaths.length; i++) {
                    if (i != position)
                        mSelectPhotos.add(imagePaths[i]);
                }
            }

            @Override
            public void onItemClick(String[] imagePaths, String list, int position) {
                // Resyncs from the previewer before opening the viewer, so the viewer sees the
                // same order and starts at the tapped index.
                mSelectPhotos.clear();
                mSelectPhotos.addAll(Arrays.asList(imagePaths));
                Bundle mBundle = new Bundle();
                mBundle.putInt("position", position);
                mBundle.putStringArrayList("Image_Url_List", mSelectPhotos);
                AppUtils.jump(mContext, ImageLookActivity.class, mBundle);
            }

            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

            }
        }, true, true);
    }


    @Override
    protected void initData() {
        super.initData();
        mLoginUserId = Hawk.get("Service_user_id", -1);
        loadCompany();
    }

    private void loadCompany() {
        // Both callbacks dismiss loading, so a failure still clears it before the error text is
        // shown.
        showLoading();
        addSubscribe(Farm300Factory.getFarmApi().pigEventCompanyByCharger(mLoginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<List<CompanyCharger>>() {
                    @Override
                    public void call(List<CompanyCharger> companyChargers) {
                        dismissLoading(true);
                        mCompanyChargers = companyChargers;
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
        // With no farm chosen there is nothing to query, so no request is made and the batch list
        // stays null.
        if (mCompanyCharger == null)
            return;
        showLoading();
        // Asks for the farm's unsettled batches by farm id.
        addSubscribe(Farm300Factory.getFarmApi().pigBatchAllUnsettlementBatchByCompany(mCompanyCharger.getId())
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<List<BatchByCompany>>() {
                    @Override
                    public void call(List<BatchByCompany> batchByCompanies) {
                        dismissLoading(true);
                        mBatchByCompanies = batchByCompanies;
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
        // Needs both a farm and a batch, although the query itself uses only the batch id.
        if (mCompanyCharger == null || mBatchByCompany == null)
            return;
        showLoading();
        addSubscribe(Farm300Factory.getFarmApi().pigEventDeathList(mBatchByCompany.getId())
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<List<PigEventDeath30>>() {
                    @Override
                    public void call(List<PigEventDeath30> pigEventEntrance30s) {
                        dismissLoading(true);
                        mPigEventEntrance30s = pigEventEntrance30s;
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
        return R.layout.activity_deathinfo;
    }

    @OnClick({R.id.ll_event,
            R.id.ll_batch,
            R.id.ll_company,
            R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_company:
                // Keeps the farm picker closed until a non-empty farm list has arrived.
                if (mCompanyChargers == null || mCompanyChargers.size() == 0) {
                    ToastUtils.showShortToast("暂无更多猪场");
                    return;
                }
                OptionsPickerView pvCompany = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Compares by reference. Choosing the current farm again keeps the batch
                        // and record. A different farm clears batch and record state and labels,
                        // then starts a batch fetch.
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
                        .setCancelText("取消")
                        .build();
                pvCompany.setPicker(mCompanyChargers);
                pvCompany.show();
                break;
            case R.id.ll_batch:
                // The batch picker needs a farm first and then a non-empty batch list; right after
                // a farm change the list is null until loadBatchs returns, so the empty message
                // shows.
                if (mCompanyCharger == null) {
                    ToastUtils.showShortToast("请先选择猪场");
                    return;
                }
                if (mBatchByCompanies == null || mBatchByCompanies.size() == 0) {
                    ToastUtils.showShortToast("暂无更多批次");
                    return;
                }
                OptionsPickerView pvBatch = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // A new batch clears only the record choice and fetches that batch's
                        // records; the farm choice is untouched.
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
                        .setCancelText("取消")
                        .build();
                pvBatch.setPicker(mBatchByCompanies);
                pvBatch.show();
                break;
            case R.id.ll_event:
                // The checks follow the cascade order: farm, then batch, then a loaded, non-empty
                // record list.
                if (mCompanyCharger == null) {
                    ToastUtils.showShortToast("请先选择猪场");
                    return;
                }
                if (mBatchByCompany == null) {
                    ToastUtils.showShortToast("请先选择批次");
                    return;
                }
                if (mPigEventEntrance30s == null || mPigEventEntrance30s.size() == 0) {
                    ToastUtils.showShortToast("暂无更多死猪记录");
                    return;
                }
                OptionsPickerView pvEvent = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (mPigEventEntrance30 != mPigEventEntrance30s.get(options1)) {
                            mPigEventEntrance30 = mPigEventEntrance30s.get(options1);
                            // The label uses the record's picker text rather than a name getter.
                            mTvEvent.setText(mPigEventEntrance30.getPickerViewText());
                        }
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消")
                        .build();
                pvEvent.setPicker(mPigEventEntrance30s);
                pvEvent.show();
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    private void submit() {
        // All three choices must be set before anything is sent; one message covers whichever is
        // missing.
        if (mCompanyCharger == null || mBatchByCompany == null || mPigEventEntrance30 == null) {
            ToastUtils.showShortToast("请先填写相关信息");
            return;
        }
        // At least one photo is required.
        if (mSelectPhotos.size() == 0) {
            ToastUtils.showShortToast("请选择死猪资料");
            return;
        }
        Map<String, String> mMap = new HashMap<>();
        // The record id is the only text field in the request; the farm and batch choices are not
        // sent.
        mMap.put("recordId", "" + mPigEventEntrance30.getRecordId());
        showLoading();
        // Turns the photo paths and the record id into the multipart body, with photos under the
        // part name "files", then posts it to the death upload endpoint.
        addSubscribe(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mSelectPhotos, mMap, "files")
                .flatMap(stringRequestBodyMap -> Farm300Factory.getFarmApi().pigEventDeathUpload(stringRequestBodyMap))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<NullObject>() {
                    @Override
                    public void call(NullObject object) {
                        // On success the activity finishes; on failure it stays open with every
                        // choice kept.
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
        // Only image-selector results with RESULT_OK are handled; a cancelled pick changes
        // nothing.
        if (requestCode == 0x42 && resultCode == RESULT_OK) {
            ArrayList<String> selectImg = data.getStringArrayListExtra("select_result");
            if (selectImg != null && selectImg.size() > 0) {
                // New picks are appended to the existing ones before the whole list is copied to
                // an array for the previewer: {a} plus {b, c} gives the array {a, b, c}.
                mSelectPhotos.addAll(selectImg);
                int i = 0;
                String[] urls = new String[mSelectPhotos.size()];
                for (String url : mSelectPhotos) {
                    urls[i] = url;
                    i++;
                }
                mPreviewer.set(urls);
            }
        }
    }
}
