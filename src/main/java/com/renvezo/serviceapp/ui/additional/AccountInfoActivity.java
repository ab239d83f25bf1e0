/*
 * Lets the user choose a farm from the list returned for the logged-in user, attach photos in five
 * separate image grids, and upload everything as one multipart request. initData reads the user id
 * from Hawk and loads the farm list, and the farm row opens a picker over that list. Each grid's
 * callback launches the image selector under its own request code. onActivityResult appends the
 * chosen paths to the matching list and redraws that grid, while the delete and click callbacks
 * rebuild the list from the grid's current URLs. submit needs a chosen farm and at least one image
 * in any list before it zips all five lists and the form fields into a single upload.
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class AccountInfoActivity extends BaseActivity {
    @BindView(R.id.pgp_kaocha)
    PicturesGridPreviewer mKaoCha;
    @BindView(R.id.pgp_yanghu)
    PicturesGridPreviewer mYanghu;
    @BindView(R.id.pgp_bumen)
    PicturesGridPreviewer mBumen;
    @BindView(R.id.pgp_duanxin)
    PicturesGridPreviewer mDuanxin;
    @BindView(R.id.pgp_qiyang)
    PicturesGridPreviewer mQiyang;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    /**
     * Each list mirrors the paths shown in one grid, in display order, and these lists are what
     * submit reads. A change that reaches a grid without passing through its callbacks or
     * onActivityResult is therefore not uploaded.
     */
    private ArrayList<String> mKaochaImgs = new ArrayList<>();
    private ArrayList<String> mYanghuImgs = new ArrayList<>();
    private ArrayList<String> mBumenImgs = new ArrayList<>();
    private ArrayList<String> mDuanxinImgs = new ArrayList<>();
    private ArrayList<String> mQiyangImgs = new ArrayList<>();
    /**
     * Farm confirmed in the picker; it stays null until the user confirms a choice, and submit
     * refuses to run while it is null.
     */
    private CompanyCharger mCompanyCharger;
    /**
     * Farms returned by pigEventCompanyByCharger; it is null before the load finishes or if the
     * load fails, and the picker click treats that like an empty list.
     */
    private List<CompanyCharger> mCompanyChargers;
    /**
     * Logged-in user id from Hawk, or -1 when the key is absent; it is sent as the argument of the
     * farm-list request.
     */
    private int mLoginUserId;
    /**
     * Distinct request codes, one per grid, so onActivityResult can tell which grid's selector
     * returned.
     */
    private static final int KAOCHA_REQUEST_CODE = 65;
    private static final int YANGHU_REQUEST_CODE = 66;
    private static final int BUMEN_REQUEST_CODE = 67;
    private static final int DUANXIN_REQUEST_CODE = 68;
    private static final int QIYANG_REQUEST_CODE = 69;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountinfo;
    }

    @Override
    protected void initView() {
        // Each grid is initialised with its callback before any user interaction, since the
        // callbacks keep the path lists in step with what the grids show.
        kaochaCallback();
        yanghuCallback();
        bumenCallback();
        duanxinCallback();
        qiyangCallback();
    }

    @Override
    protected void initData() {
        super.initData();
        // Hawk returns -1 when no user id has been stored; the farm list is requested right after,
        // so the picker has data once that request succeeds.
        mLoginUserId = Hawk.get("Service_user_id", -1);
        loadCompanyByCharger();
    }

    @OnClick({R.id.ll_company, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                // Guards against a tap before the farm list has loaded, after a failed load, or
                // when the server returned no farms.
                if (mCompanyChargers == null || mCompanyChargers.size() == 0) {
                    ToastUtils.showShortToast("暂无猪场");
                    return;
                }
                // options1 is the index chosen in the single-column picker, so it maps straight
                // back into mCompanyChargers; the other option indices are unused.
                OptionsPickerView opv = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                    mCompanyCharger = mCompanyChargers.get(options1);
                    mTvCompany.setText(mCompanyCharger.getName());
                })
                        .setCancelText("取消")
                        .setSubmitText("确定").build();
                opv.setPicker(mCompanyChargers);
                opv.show();
                break;
            case R.id.btn_save:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (mCompanyCharger == null) {
            ToastUtils.showShortToast("请选择猪场");
            return;
        }
        // Any list may be empty on its own; only an upload with no image at all is refused. For
        // example, two images in the third list and none elsewhere passes.
        if (mKaochaImgs.size() == 0&&mYanghuImgs.size() == 0&&mBumenImgs.size() == 0
                &&mDuanxinImgs.size() == 0&&mQiyangImgs.size() == 0) {
            ToastUtils.showShortToast("请至少填写一种资料");
            return;
        }
        Map<String, String> params = new HashMap<>();
        int loginUserId = Hawk.get("Service_user_id", -1);
        // Form fields are kept as strings and later wrapped as text/plain parts; the + "" turns an
        // int into its decimal text, so 42 becomes "42".
        params.put("companyId", mCompanyCharger.getId() + "");
        params.put("loginUserId", loginUserId + "");
        // The loading indicator is dismissed in both the success branch and the error branch
        // below.
        showLoading();
        // zip waits for one map from each of the six sources and then merges them, so the upload
        // is made once with the combined map. Each image list goes to MultipartUtil with a fresh
        // map and its own part name, files1 to files5, which keeps the five groups apart in the
        // request.
        addSubscribe(
                Observable
                        .zip(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mKaochaImgs, new HashMap<>(), "files1"),
                                MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mYanghuImgs, new HashMap<>(), "files2"),
                                MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mBumenImgs, new HashMap<>(), "files3"),
                                MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mDuanxinImgs, new HashMap<>(), "files4"),
                                MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mQiyangImgs, new HashMap<>(), "files5"),
                                Observable.just(params).flatMap(param -> Observable.create(subscriber -> {
                                    // Wraps every form field as a text/plain RequestBody under the
                                    // same key, giving the same Map<String, RequestBody> shape as
                                    // the file sources so all six can be merged.
                                    Map<String, RequestBody> postParams = new HashMap<>();
                                    Set<Map.Entry<String, String>> entries = param.entrySet();
                                    for (Map.Entry<String, String> entry : entries) {
                                        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
                                        postParams.put(entry.getKey(), requestBody);
                                    }
                                    subscriber.onNext(postParams);
                                    // Completing after the single emission lets zip pair this map
                                    // with the file maps.
                                    subscriber.onCompleted();
                                }).map(o -> (Map<String, RequestBody>) o)),
                                (filesRequestBody1, filesRequestBody2, filesRequestBody3, filesRequestBody4, filesRequestBody5, postsRequestBody) -> {
                                    // Maps are merged in order, so if two sources share a key the
                                    // later one wins; the form fields are added last.
                                    Map<String, RequestBody> params1 = new HashMap<>();
                                    params1.putAll(filesRequestBody1);
                                    params1.putAll(filesRequestBody2);
                                    params1.putAll(filesRequestBody3);
                                    params1.putAll(filesRequestBody4);
                                    params1.putAll(filesRequestBody5);
                                    params1.putAll(postsRequestBody);
                                    return params1;
                                })
                        .flatMap(params1 -> Farm300Factory.getFarmApi()
                                .pigEventFarmUpload(params1))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(aBoolean -> {
                            // A successful upload closes the screen, so the lists are not cleared
                            // here.
                            dismissLoading(true);
                            ToastUtils.showShortToast("提交成功");
                            finish();
                        }, throwable -> {
                            dismissLoading(true);
                            // ErrorHanding turns the failure into the toast text; the screen stays
                            // open with its selections, so the user can submit again.
                            ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                        }));
    }

    /**
     * Fetches the farms for mLoginUserId on the IO schedulers. After handleResult, the success
     * branch receives the farm list, which replaces mCompanyChargers.
     */
    private void loadCompanyByCharger() {
        showLoading();
        addSubscribe(Farm300Factory.getFarmApi()
                .pigEventCompanyByCharger(mLoginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(companyChargers -> {
                    dismissLoading(true);
                    mCompanyChargers = companyChargers;
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }

    /**
     * Wires the first grid to mKaochaImgs. The add tile opens ImageSelectorActivity with
     * show_camera true and select_count_mode 0 under KAOCHA_REQUEST_CODE, and the chosen paths
     * arrive in onActivityResult.
     */
    private void kaochaCallback() {
        mKaoCha.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, KAOCHA_REQUEST_CODE);
            }

            @Override
            public void onItemDelete(String[] urls, int position) {
                // Rebuilds the list from the grid's URLs minus the removed index. For example,
                // urls [a, b, c] with position 1 leaves [a, c]; a position outside the array
                // removes nothing.
                mKaochaImgs.clear();
                for (int i = 0; i < urls.length; i++) {
                    if (i != position) {
                        mKaochaImgs.add(urls[i]);
                    }
                }
            }

            @Override
            public void onItemClick(String[] urls, String url, int position) {
                // Resynchronises the list with the grid before opening the viewer, which gets the
                // whole list and the tapped index so it can start on that image.
                mKaochaImgs.clear();
                mKaochaImgs.addAll(Arrays.asList(urls));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("Image_Url_List", mKaochaImgs);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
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

    /**
     * Same wiring as kaochaCallback, for the second grid with mYanghuImgs and YANGHU_REQUEST_CODE.
     */
    private void yanghuCallback() {
        mYanghu.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, YANGHU_REQUEST_CODE);
            }

            @Override
            public void onItemDelete(String[] urls, int position) {
                mYanghuImgs.clear();
                for (int i = 0; i < urls.length; i++) {
                    if (i != position) {
                        mYanghuImgs.add(urls[i]);
                    }
                }
            }

            @Override
            public void onItemClick(String[] urls, String url, int position) {
                mYanghuImgs.clear();
                mYanghuImgs.addAll(Arrays.asList(urls));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("Image_Url_List", mYanghuImgs);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
            }

            @Override
            public Context getContext() {
                return null;
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

            }
        }, true, true);
    }

    /**
     * Same wiring as kaochaCallback, for the third grid with mBumenImgs and BUMEN_REQUEST_CODE.
     */
    private void bumenCallback() {
        mBumen.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, BUMEN_REQUEST_CODE);
            }

            @Override
            public void onItemDelete(String[] urls, int position) {
                mBumenImgs.clear();
                for (int i = 0; i < urls.length; i++) {
                    if (i != position) {
                        mBumenImgs.add(urls[i]);
                    }
                }
            }

            @Override
            public void onItemClick(String[] urls, String url, int position) {
                mBumenImgs.clear();
                mBumenImgs.addAll(Arrays.asList(urls));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("Image_Url_List", mBumenImgs);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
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

    /**
     * Same wiring as kaochaCallback, for the fourth grid with mDuanxinImgs and
     * DUANXIN_REQUEST_CODE.
     */
    private void duanxinCallback() {
        mDuanxin.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, DUANXIN_REQUEST_CODE);
            }

            @Override
            public void onItemDelete(String[] urls, int position) {
                mDuanxinImgs.clear();
                for (int i = 0; i < urls.length; i++) {
                    if (i != position) {
                        mDuanxinImgs.add(urls[i]);
                    }
                }
            }

            @Override
            public void onItemClick(String[] urls, String url, int position) {
                mDuanxinImgs.clear();
                mDuanxinImgs.addAll(Arrays.asList(urls));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("Image_Url_List", mDuanxinImgs);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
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

    /**
     * Same wiring as kaochaCallback, for the fifth grid with mQiyangImgs and QIYANG_REQUEST_CODE.
     */
    private void qiyangCallback() {
        mQiyang.init(new PicturesGridPreviewer.Callback() {
            @Override
            public void onMoreItemClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", true);
                bundle.putInt("select_count_mode", 0);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, QIYANG_REQUEST_CODE);
            }

            @Override
            public void onItemDelete(String[] urls, int position) {
                mQiyangImgs.clear();
                for (int i = 0; i < urls.length; i++) {
                    if (i != position) {
                        mQiyangImgs.add(urls[i]);
                    }
                }
            }

            @Override
            public void onItemClick(String[] urls, String url, int position) {
                mQiyangImgs.clear();
                mQiyangImgs.addAll(Arrays.asList(urls));
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("Image_Url_List", mQiyangImgs);
                AppUtils.jump(mContext, ImageLookActivity.class, bundle);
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

    /**
     * Routes a selector result by request code to the matching list and grid. Only RESULT_OK with
     * a non-empty select_result changes anything; new paths are appended after the existing ones
     * and the whole list is pushed to the grid. For example, a grid holding 2 images plus a
     * selection of 3 ends with a 5-element paths array.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One counter serves every branch because at most one branch runs per call; it fills paths
        // from index 0 in list order.
        int i = 0;
        if (requestCode == KAOCHA_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                mKaochaImgs.addAll(stringArrayListExtra);
                String[] paths = new String[mKaochaImgs.size()];
                for (String path : mKaochaImgs) {
                    paths[i] = path;
                    i++;
                }
                // set receives the full list rather than only the new paths, so the grid shows old
                // and new images together.
                mKaoCha.set(paths);
            }
        } else if (requestCode == YANGHU_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                mYanghuImgs.addAll(stringArrayListExtra);
                String[] paths = new String[mYanghuImgs.size()];
                for (String path : mYanghuImgs) {
                    paths[i] = path;
                    i++;
                }
                mYanghu.set(paths);
            }
        } else if (requestCode == BUMEN_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                mBumenImgs.addAll(stringArrayListExtra);
                String[] paths = new String[mBumenImgs.size()];
                for (String path : mBumenImgs) {
                    paths[i] = path;
                    i++;
                }
                mBumen.set(paths);
            }
        } else if (requestCode == DUANXIN_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                mDuanxinImgs.addAll(stringArrayListExtra);
                String[] paths = new String[mDuanxinImgs.size()];
                for (String path : mDuanxinImgs) {
                    paths[i] = path;
                    i++;
                }
                mDuanxin.set(paths);
            }
        } else if (requestCode == QIYANG_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                mQiyangImgs.addAll(stringArrayListExtra);
                String[] paths = new String[mQiyangImgs.size()];
                for (String path : mQiyangImgs) {
                    paths[i] = path;
                    i++;
                }
                mQiyang.set(paths);
            }
        }
    }
}
