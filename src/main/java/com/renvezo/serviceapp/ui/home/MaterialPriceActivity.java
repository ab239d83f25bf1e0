/*
 * Raw-material variant of BasePriceActivity. Its hook methods forward the category type, category
 * id and area code to MaterialPricePresenter. Category and area taps arrive as RxBus events on the
 * main thread under this screen's own tags, and are handed to the base handlers onCate and onArea.
 */
package com.renvezo.serviceapp.ui.home;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.renvezo.serviceapp.presenter.home.MaterialPriceContract;
import com.renvezo.serviceapp.presenter.home.MaterialPricePresenter;

/**
 * 原料价格: raw material categories (cateType 2), their areas and prices.
 */
public class MaterialPriceActivity extends BasePriceActivity<MaterialPricePresenter> implements MaterialPriceContract.View {

    @Override
    protected MaterialPricePresenter getPresenter() {
        return new MaterialPricePresenter(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseTitleTv.setText("原料价格");
    }

    @Override
    protected int getCateType() {
        return 2;
    }

    @Override
    protected void loadCates(int cateType) {
        mPresenter.getCateTypeList(cateType);
    }

    @Override
    protected void loadAreas(int cateId) {
        mPresenter.getPriceAreaList(cateId);
    }

    @Override
    protected void loadRange(int cateId, String areaCode) {
        // Always requests the RANGE_NEARBY range defined in the base class.
        mPresenter.getPriceRangeList(cateId, areaCode, RANGE_NEARBY);
    }

    /**
     * The tag must match the one posted for this screen's category list. PigPriceActivity
     * subscribes under different tags, so each screen receives only its own clicks.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("OnClickMaterialPriceCate")})
    public void onClickCate(PigPriceCateEntity entity) {
        onCate(entity);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("OnClickMaterialPriceArea")})
    public void onClickArea(PigPriceAreaEntity entity) {
        onArea(entity);
    }
}
