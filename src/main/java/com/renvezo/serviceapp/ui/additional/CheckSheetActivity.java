/*
 * Lets a user pick one of their farms, attach inventory photos and upload both as one multipart
 * request. initData reads the signed-in user id from Hawk and fetches the farm list into
 * mCompanyChargers. The company row opens a picker over that list and stores the choice in
 * mCompanyCharger. Photos come back from ImageSelectorActivity through onActivityResult under
 * request code 0x42; they are kept in mSelectPhotos and mirrored into the previewer. Saving needs
 * both a chosen farm and at least one photo, and the activity closes once the upload succeeds.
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
import com.renvezo.serviceapp.entity.CompanyCharger;
import com.renvezo.serviceapp.entity.NullObject;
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

//盘点单
public class CheckSheetActivity extends BaseActivity {

    @BindView(R.id.pgp_info)
    PicturesGridPreviewer mPreviewer;
    @BindView(R.id.check_sheet_tv_company)
    TextView mTvCompany;

    /**
     * User id read from Hawk under "Service_user_id"; it is -1 when nothing is stored, and that -1
     * is still passed to the farm query.
     */
    private int mLoginUserId;

    /**
     * Paths of the chosen photos, in preview order; the previewer callbacks rebuild it and submit
     * uploads every entry.
     */
    private ArrayList<String> mSelectPhotos = new ArrayList<>();
    /**
     * Farms returned for the user; null until loadCompany succeeds, and the picker refuses to open
     * while it is null or empty.
     */
    private List<CompanyCharger> mCompanyChargers;
    /**
     * The farm chosen in the picker; submit stops with a message while it is null, and its id is
     * sent as recordId.
     */
    private CompanyCharger mCompanyCharger;

    @Override
    protected void initView() {
        // The callback connects the previewer's add, delete and tap actions to this activity's
        // photo list.
        mPreviewer.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                // Opens the image selector for a result; the 0x42 code must match the check in
                // onActivityResult, or the picked images are ignored.
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("show_camera", true);
                mBundle.putInt("select_count_mode", 0);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, mBundle, 0x42);
            }

            @Override
            public void onItemDelete(String[] imagePaths, int position) {
                // Rebuilds the list from the previewer's array without the deleted index: {a, b,
                // c} with position 1 leaves {a, c}.
                mSelectPhotos.clear();
                for (int i = 0; i < imagePaths.length; i++) {
                    if (i != position)
                        mSelectPhotos.add(imagePaths[i]);
                }
            }

            @Override
            public void onItemClick(String[] imagePaths, String list, int position) {
                // Resyncs the list from the previewer before handing it to the full-screen viewer,
                // so the viewer shows the same order and opens at the tapped index.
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
        // Loading is dismissed in both callbacks, so a failed request still clears it and shows
        // the error text instead.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checksheet;
    }

    @OnClick({R.id.check_sheet_company,
            R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_sheet_company:
                // Keeps the picker closed before the farm list has arrived or when it came back
                // empty.
                if (mCompanyChargers == null || mCompanyChargers.size() == 0) {
                    ToastUtils.showShortToast("暂无更多猪场");
                    return;
                }
                OptionsPickerView pvDeviceType = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Compares by reference, so choosing the already selected row leaves the
                        // label untouched.
                        if (mCompanyCharger != mCompanyChargers.get(options1)) {
                            mCompanyCharger = mCompanyChargers.get(options1);
                            mTvCompany.setText(mCompanyCharger.getName());
                        }
                    }
                }).setSubmitText("确定")
                        .setCancelText("取消")
                        .build();
                pvDeviceType.setPicker(mCompanyChargers);
                pvDeviceType.show();
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in order, farm first and then at least one photo; each failure shows a
        // message and sends nothing.
        if (mCompanyCharger == null) {
            ToastUtils.showShortToast("请先选择猪场");
            return;
        }
        if (mSelectPhotos.size() == 0) {
            ToastUtils.showShortToast("请选择盘点资料");
            return;
        }
        Map<String, String> mMap = new HashMap<>();
        // Reads the user id from Hawk again rather than using the field; it is -1 when none is
        // stored.
        int mLoginUserId = Hawk.get("Service_user_id", -1);
        mMap.put("recordId", "" + mCompanyCharger.getId());
        mMap.put("loginUserId", "" + mLoginUserId);
        showLoading();
        // Turns the photo paths and the two text fields into the multipart body, with photos under
        // the part name "files", then posts it to the inventory upload endpoint.
        addSubscribe(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mSelectPhotos, mMap, "files")
                .flatMap(stringRequestBodyMap -> Farm300Factory.getFarmApi().pigEventInventoryUpload(stringRequestBodyMap))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<NullObject>() {
                    @Override
                    public void call(NullObject object) {
                        // On success the activity finishes; on failure it stays open with its
                        // choices kept, so saving can be tried again.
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
        // Only results from the image selector that come back with RESULT_OK are handled;
        // cancelled picks change nothing.
        if (requestCode == 0x42 && resultCode == RESULT_OK) {
            ArrayList<String> selectImg = data.getStringArrayListExtra("select_result");
            if (selectImg != null && selectImg.size() > 0) {
                // New picks are appended to those already held, and then the whole list is copied
                // to an array for the previewer: {a} plus {b, c} gives the array {a, b, c}.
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
