package com.renvezo.serviceapp.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.PigPriceAreaAdapter;
import com.renvezo.serviceapp.adapter.PigPriceCateAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.renvezo.serviceapp.entity.PigPriceRangeEntity;
import com.renvezo.serviceapp.entity.PriceCache;
import com.renvezo.serviceapp.utils.PigPriceUtils;
import com.renvezo.serviceapp.view.PigPriceChartView;

import java.util.List;

/**
 * The pig price and material price screens (cateType 1 / 2): a row of categories, a row of the
 * areas quoting the chosen one and the chart of its last prices there. The last choice is kept
 * in the PriceCache table and chosen again on the next visit; otherwise the first entries are.
 * Subclasses name the presenter calls and subscribe to their adapters' RxBus tags.
 */
public abstract class BasePriceActivity<T extends IPresenter> extends BaseActivity<T> {
    /** range 1: 附近 (the chosen area itself) */
    static final int RANGE_NEARBY = 1;

    RecyclerView mCateRv;
    RecyclerView mAreaRv;
    PigPriceChartView mChartView;
    PigPriceCateAdapter<PigPriceCateEntity> mCateAdapter;
    PigPriceAreaAdapter<PigPriceAreaEntity> mAreaAdapter;
    int mCateId = -1;
    String mAreaCode;

    protected abstract int getCateType();

    protected abstract void loadCates(int cateType);

    protected abstract void loadAreas(int cateId);

    protected abstract void loadRange(int cateId, String areaCode);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_pig_price;
    }

    @Override
    protected void initVariables() {
        PriceCache last = PigPriceUtils.getPriceCacheListNearWithCateType(getCateType());
        if (last != null) {
            mCateId = last.getCateIds();
            mAreaCode = last.getAreaCodes();
        }
    }

    @Override
    protected void initView() {
        mCateRv = (RecyclerView) findViewById(R.id.price_cate_rv);
        mAreaRv = (RecyclerView) findViewById(R.id.price_area_rv);
        mChartView = (PigPriceChartView) findViewById(R.id.price_chart_view);
        mCateAdapter = new PigPriceCateAdapter<>(mContext, getCateType());
        mAreaAdapter = new PigPriceAreaAdapter<>(mContext, getCateType());
        mCateRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAreaRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCateRv.setAdapter(mCateAdapter);
        mAreaRv.setAdapter(mAreaAdapter);
    }

    @Override
    protected void initDataAndLoadData() {
        loadCates(getCateType());
    }

    public void addRreshCateTypeList(List<PigPriceCateEntity> list) {
        mCateAdapter.setData(list);
        mCateAdapter.notifyDataSetChanged();
        if (list == null || list.isEmpty()) {
            return;
        }
        PigPriceCateEntity chosen = list.get(0);
        for (PigPriceCateEntity entity : list) {
            if (entity.getId() == mCateId) {
                chosen = entity;
            }
        }
        onCate(chosen);
    }

    public void addRreshPriceAreaList(List<PigPriceAreaEntity> list) {
        mAreaAdapter.setData(list);
        mAreaAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            // No quoted area: nothing of the previous category stays on the chart.
            mChartView.setInfo(null);
            return;
        }
        PigPriceAreaEntity chosen = list.get(0);
        for (PigPriceAreaEntity entity : list) {
            if (entity.getCode().equals(mAreaCode)) {
                chosen = entity;
            }
        }
        onArea(chosen);
    }

    public void addRreshPriceRangeList(List<PigPriceRangeEntity> list) {
        mChartView.setInfo(list);
    }

    /** A category chosen (clicked, or picked when the list came): load its areas. */
    void onCate(PigPriceCateEntity entity) {
        mCateId = entity.getId();
        mCateAdapter.setSelectedID(mCateId);
        mCateAdapter.notifyDataSetChanged();
        loadAreas(mCateId);
    }

    /** An area chosen: remember the pair and load its prices. */
    void onArea(PigPriceAreaEntity entity) {
        mAreaCode = entity.getCode();
        mAreaAdapter.setSelectedCode(mAreaCode);
        mAreaAdapter.notifyDataSetChanged();
        PigPriceUtils.saveOrUpdatePriceCache(mCateId, mAreaCode, System.currentTimeMillis(), getCateType());
        loadRange(mCateId, mAreaCode);
    }
}
