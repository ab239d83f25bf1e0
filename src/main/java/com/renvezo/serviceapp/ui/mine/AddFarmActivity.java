/*
 * Collects a farm application (name, phone, ID card number, address, optional storehouse,
 * handwritten signature and photos) and uploads it as one multipart request. initView wires the
 * radio group that shows or hides the storehouse row and starts the storehouse fetch. initData
 * parses the bundled address.json into three parallel lists that feed the address picker.
 * Signature and photo screens are opened for results 0x41 and 0x42, which onActivityResult stores
 * in mSignaturePath and mSelectPath, and the previewer callbacks keep mSelectPath in step with the
 * grid. saveFarm validates everything, merges photo, signature and text parts into one map, posts
 * it, broadcasts a home refresh and closes.
 */
package com.renvezo.serviceapp.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.StoreHouse;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.ui.farm.more.SignatureActivity;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.utils.MultipartUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.PicturesGridPreviewer;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AddFarmActivity extends BaseActivity implements PicturesGridPreviewer.Callback {

    @BindView(R.id.photo_rv)
    PicturesGridPreviewer mPhotoRv;
    @BindView(R.id.addfarm_et_username)
    EditText mEtName;
    @BindView(R.id.addfarm_et_phone)
    EditText mEtPhone;
    @BindView(R.id.addfarm_et_area)
    EditText mEtArea;
    @BindView(R.id.addfarm_et_signcard)
    EditText mEtSignCard;
    @BindView(R.id.addfarm_rg_mid)
    RadioGroup mRgMid;
    @BindView(R.id.addfarm_ll_storehouse)
    LinearLayout mLlStoreHouse;
    @BindView(R.id.addfarm_v_line)
    View mVLine;
    @BindView(R.id.addfarm_tv_storehouse)
    TextView mTvStoreHouse;
    @BindView(R.id.addfarm_iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Address picker, built on the first address tap and reused afterwards, so it shows the lists
     * as they were at that moment.
     */
    private OptionsPickerView mOptionsPickerView;

    /**
     * Filled by loadStoreHouses; results are appended, and the picker indexes into this list by
     * position.
     */
    private List<StoreHouse> mStoreHouses = new ArrayList<>();
    /**
     * Local paths of the chosen photos in grid order; saveFarm needs at least one and sends them
     * as the "pics" parts.
     */
    ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Storehouse picked from the picker; reset to null on every radio change, so switching away
     * and back forces a new pick.
     */
    private StoreHouse mStoreHouse;
    /**
     * File path returned by the signature screen; saveFarm also requires the file to exist on
     * disk.
     */
    private String mSignaturePath;
    /**
     * Parsed address data as province to city to district list.
     */
    private HashMap<String, HashMap<String, ArrayList<String>>> mAddresss;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfarm;
    }

    @Override
    protected void initView() {
        // Any change clears the chosen storehouse and its label before toggling the row and
        // divider, so a stale choice can't be submitted.
        mRgMid.setOnCheckedChangeListener((radioGroup, id) -> {
            mStoreHouse = null;
            mTvStoreHouse.setText("");
            if (id == R.id.addfarm_rb_midyes) {
                mLlStoreHouse.setVisibility(View.VISIBLE);
                mVLine.setVisibility(View.VISIBLE);
            } else {
                mLlStoreHouse.setVisibility(View.GONE);
                mVLine.setVisibility(View.GONE);
            }
        });
        mPhotoRv.init(this, true, true);
        // Called after the listener is set so the listener runs; "yes" is the default, which makes
        // the storehouse row visible at start.
        mRgMid.check(R.id.addfarm_rb_midyes);
        loadStoreHouses();
    }

    @Override
    protected void initData() {
        super.initData();
        loadAddress();
    }

    private void loadAddress() {
        AssetManager assets = getAssets();
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        // Reads the whole asset into one string, joining lines without separators, which is enough
        // for JSON.
        try {
            reader = new BufferedReader(new InputStreamReader(assets.open("address.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mAddresss = JsonUtils.fromJson(sb.toString(), new TypeToken<HashMap<String, HashMap<String, ArrayList<String>>>>() {
        }.getType());

        // If parsing yields null, the three picker lists stay as they were, empty on first load.
        if(mAddresss == null){
            return;
        }
        // Clearing first keeps a repeated call from duplicating entries.
        provicns.clear();
        city.clear();
        area.clear();

        // Builds index-aligned lists: provicns[i] pairs with city[i] and area[i], and city[i][j]
        // with area[i][j] because both come from the same inner loop. For {"A":{"X":["x1","x2"]}}
        // this gives [A], [[X]], [[[x1,x2]]]. Order follows HashMap iteration, not the file.
        for (Map.Entry<String, HashMap<String, ArrayList<String>>> entry : mAddresss.entrySet()){
            provicns.add(entry.getKey());
            HashMap<String, ArrayList<String>> value = entry.getValue();
            ArrayList<String> cn = new ArrayList<>();
            ArrayList<ArrayList<String>> aa = new ArrayList<>();
            for (Map.Entry<String, ArrayList<String>> entry2 : value.entrySet()){
                cn.add(entry2.getKey());
                aa.add(entry2.getValue());
            }

            city.add(cn);
            area.add(aa);
        }

        System.out.println();
    }

    private void loadStoreHouses() {
        // User id comes from Hawk storage, falling back to -1 when none is saved.
        int userId = Hawk.get("Service_user_id", -1);
        addSubscribe(Farm223Factory.getFarmApi().storehouseList(userId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .doOnSubscribe(() -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(storeHouses -> {
                    dismissLoading(true);
                    if (storeHouses != null) {
                        // A null result leaves the list untouched; the picker then reports that no
                        // storehouses are available.
                        mStoreHouses.addAll(storeHouses);
                    }
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(throwable.getMessage());
                }));
    }

    @OnClick({R.id.addfarm_ll_signature, R.id.option_save,
            R.id.addfarm_ll_storehouse, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addfarm_ll_signature:
                Bundle args = new Bundle();
                // Opens the signature screen with need_save false; its path comes back through
                // onActivityResult under 0x41.
                args.putBoolean("need_save", false);
                AppUtils.jumpForResult(mContext, SignatureActivity.class, args, 0x41);
                break;
            case R.id.option_save:
                saveFarm();
                break;
            case R.id.addfarm_ll_storehouse:
                // With an empty list, a toast says there is no storehouse, and no picker is shown.
                if(!(mStoreHouses != null && mStoreHouses.size() != 0)){
                    ToastUtils.showShortToast("当前暂无仓库");
                    return;
                }
                // A new picker is built on each tap; the selected index options1 maps straight to
                // mStoreHouses.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                    mStoreHouse = mStoreHouses.get(options1);
                    mTvStoreHouse.setText(mStoreHouse.getName());
                }).setCancelColor(getResources().getColor(R.color.color_b2b2b2))
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setSubmitColor(getResources().getColor(R.color.color_b2b2b2))
                        .build();
                pvOptions.setPicker(mStoreHouses);
                pvOptions.show();
                break;
            case R.id.ll_address:
                if(mOptionsPickerView == null){
                    mOptionsPickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                        // Joins province, city and district with no separator, e.g. A, X, x1 gives
                        // "AXx1"; saveFarm later prefixes this to the detail address.
                        mTvAddress.setText(provicns.get(options1) + city.get(options1).get(option2) + area.get(options1).get(option2).get(options3));
                    }).setCancelText("取消")
                            .setSubmitText("确定")
                            .build();
                    mOptionsPickerView.setPicker(provicns, city, area);
                }
                // Avoids calling show on a picker already on screen.
                if(!mOptionsPickerView.isShowing()){
                    mOptionsPickerView.show();
                }
                break;
        }
    }
    /**
     * Parallel picker lists filled by loadAddress and read by the address picker; see the
     * alignment rule there.
     */
    private List<String> provicns = new ArrayList<>();
    private List<ArrayList<String>> city = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> area = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Signature result: the returned file is decoded and shown as a preview.
        if (requestCode == 0x41 && resultCode == Activity.RESULT_OK && data != null) {
            mSignaturePath = data.getStringExtra("signature_path");
            if (mSignaturePath != null) {
                mIvSignature.setImageBitmap(BitmapFactory.decodeFile(mSignaturePath));
            }
        } else if (requestCode == 0x42 && resultCode == Activity.RESULT_OK) {
            // New picks are appended to the existing paths, and the whole list is pushed to the
            // grid, e.g. 2 existing plus 3 new shows 5.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                mSelectPath.addAll(paths);
                String[] pictures = new String[mSelectPath.size()];
                int i = 0;
                for (String picPath : mSelectPath) {
                    pictures[i] = picPath;
                    i++;
                }

                mPhotoRv.set(pictures);
            }
        }
    }

    private void saveFarm() {
        // Checks run in order: name, phone, ID card, signature file, storehouse when required,
        // then photos; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }

        String phone = mEtPhone.getText().toString().trim();
        String signCard = mEtSignCard.getText().toString().trim();

        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        if (!StringUtils.isSignCard(signCard)) {
            ToastUtils.showShortToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(mSignaturePath) || !new File(mSignaturePath).exists()) {
            ToastUtils.showShortToast("请完成签名");
            return;
        }

        if(mRgMid.getCheckedRadioButtonId() == R.id.addfarm_rb_midyes && mStoreHouse == null){
            ToastUtils.showShortToast("请选择仓库");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", mEtName.getText().toString().trim());
        params.put("phone", mEtPhone.getText().toString().trim());
        // Area is the picker text followed by the typed detail address.
        params.put("area", mTvAddress.getText().toString() + mEtArea.getText().toString().trim());
        params.put("identification", mEtSignCard.getText().toString().trim());
        // Sent as "-1" when no user id is stored.
        params.put("applyUserId", ""+Hawk.get("Service_user_id", -1));
        // Storehouse fields are only sent for the "yes" choice; the check above guarantees
        // mStoreHouse is non-null here.
        if(mRgMid.getCheckedRadioButtonId() == R.id.addfarm_rb_midyes){
            params.put("storehouseId", "" + mStoreHouse.getId());
            params.put("companyId", "" + mStoreHouse.getCompanyId());
        }
        // Photo check comes after building params but before any upload starts.
        if(mSelectPath.size() == 0){
            ToastUtils.showShortToast("请添加图片");
            return;
        }
        showLoading();
        // zip waits for one emission from each of the three sources: photo parts, signature part
        // and text fields. It then merges them in that order, so a repeated key keeps the later
        // value.
        addSubscribe(Observable.zip(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, mSelectPath, new HashMap<>(), "pics"),
                MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, Collections.singletonList(mSignaturePath), new HashMap<>(), "signature"),
                Observable.just(params).map(new Func1<Map<String, String>, Map<String, RequestBody>>() {
                    @Override
                    public Map<String, RequestBody> call(Map<String, String> stringStringMap) {
                        Map<String, RequestBody> data = new HashMap<>();
                        Set<Map.Entry<String, String>> entrys = stringStringMap.entrySet();
                        for (Map.Entry<String, String> e : entrys) {
                            // Each text field becomes a text/plain body so it travels as a plain
                            // form part of the multipart request.
                            data.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), e.getValue()));
                        }
                        return data;
                    }
                }),
                (maps, maps2, maps3) -> {
                    Map<String, RequestBody> responseBodies = new HashMap<>();
                    responseBodies.putAll(maps);
                    responseBodies.putAll(maps2);
                    responseBodies.putAll(maps3);
                    return responseBodies;
                })
                .flatMap(map -> Farm223Factory.getFarmApi().farmApplyEdit(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(p -> {
                    dismissLoading(true);
                    // Posts under the "RefreshHomeDataEvent" tag so subscribers to it can reload
                    // before this screen closes.
                    RxBus.get().post("RefreshHomeDataEvent", new CommonItemEvent());
                    ToastUtils.showShortToast("提交成功");
                    finish();
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }

    @Override
    public void onMoreItemClick() {
        Bundle bundle = new Bundle();
        // Opens the selector with the camera enabled and mode 0; chosen paths return under 0x42.
        bundle.putBoolean("show_camera", true);
        bundle.putInt("select_count_mode", 0);
        AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, 0x42);
    }

    @Override
    public void onItemDelete(String[] pictures, int position) {
        // Rebuilds the paths from the grid's array minus the removed slot, e.g. [a,b,c] with
        // position 1 gives [a,c].
        mSelectPath.clear();
        for (int i = 0; i < pictures.length; i++) {
            if (i != position) {
                mSelectPath.add(pictures[i]);
            }
        }
    }

    @Override
    public void onItemClick(String[] pictures, String imgUrl, int position) {
        // Resyncs mSelectPath with the grid's current array before opening the full-screen viewer
        // at the tapped position.
        mSelectPath.clear();
        for (String string : pictures) {
            mSelectPath.add(string);
        }
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArrayList("Image_Url_List", mSelectPath);
        AppUtils.jump(mContext, ImageLookActivity.class, args);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public Context getContext() {
        // Gives the previewer this activity's context.
        return mContext;
    }
}
