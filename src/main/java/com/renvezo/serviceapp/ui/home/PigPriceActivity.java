/*
 * Pig-price variant of BasePriceActivity. Its hook methods forward the category type, category id
 * and area code to PigPricePresenter. Category and area taps arrive as RxBus events on the main
 * thread under this screen's own tags and are passed to the base handlers onCate and onArea.
 */
package com.renvezo.serviceapp.ui.home;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.renvezo.serviceapp.presenter.home.PigPriceContract;
import com.renvezo.serviceapp.presenter.home.PigPricePresenter;

/**
 * 猪价: pig price categories (cateType 1), their areas and prices.
 */
public class PigPriceActivity extends BasePriceActivity<PigPricePresenter> implements PigPriceContract.View {

    @Override
    protected PigPricePresenter getPresenter() {
        return new PigPricePresenter(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseTitleTv.setText("猪价");
    }

    @Override
    protected int getCateType() {
        return 1;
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
     * The tag must match the one posted for this screen's category list. MaterialPriceActivity
     * uses different tags, so neither screen reacts to the other's clicks.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("OnClickPigPriceCate")})
    public void onClickCate(PigPriceCateEntity entity) {
        onCate(entity);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("OnClickPigPriceArea")})
    public void onClickArea(PigPriceAreaEntity entity) {
        onArea(entity);
    }
}
