/*
 * Loads one farm's current summary and shows it in three count labels and two lists. initView
 * reads the stored company id, sets the title from the cached FarmEntity and attaches the two
 * adapters. initData then requests the summary for that id. On success it fills the counts and
 * replaces both adapters' lists, and on failure it shows an error toast. The loading indicator is
 * dismissed in both cases.
 */
package com.renvezo.serviceapp.ui.farm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.FarmPiggeryAdapter;
import com.renvezo.serviceapp.adapter.FeedOverviewAdapter;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.Current223;
import com.renvezo.serviceapp.entity.FarmEntity;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.model.FarmModel;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

/**
 * 猪场概况: the farm chosen on the Mine tab (Hawk porkfarmCompanyId, its FarmEntity saved by
 * MinePresenter), with today's entrance/death/sale counts, its batches and its feed stock.
 */
public class FarmMainActivity extends BaseActivity {

    private TextView mTvEnter;
    private TextView mTvDeath;
    private TextView mTvSale;
    /**
     * Created with the activity so that initView can attach the adapters before any data arrives.
     */
    private FarmPiggeryAdapter<Current223.Batch> mPiggeryAdapter = new FarmPiggeryAdapter<>();
    private FeedOverviewAdapter<Current223.Storage> mFeedAdapter = new FeedOverviewAdapter<>();
    /**
     * Read in initView and used by initData's request; it is 0 when nothing is stored under the
     * key.
     */
    private int mCompanyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_main;
    }

    @Override
    protected void initView() {
        mCompanyId = Hawk.get("porkfarmCompanyId", 0);
        FarmEntity farm = FarmModel.getInstance().getFarmEntity(mCompanyId);
        // Falls back to the generic title when the model has no entry for this id.
        mBaseTitleTv.setText(farm == null ? "猪场" : farm.porkfarmCompanyName);
        mTvEnter = findViewById(R.id.tv_enter);
        mTvDeath = findViewById(R.id.tv_death);
        mTvSale = findViewById(R.id.tv_sale);
        RecyclerView rvPiggery = findViewById(R.id.rv_piggery);
        rvPiggery.setLayoutManager(new LinearLayoutManager(mContext));
        rvPiggery.setAdapter(mPiggeryAdapter);
        RecyclerView rvFeed = findViewById(R.id.rv_feed);
        rvFeed.setLayoutManager(new LinearLayoutManager(mContext));
        rvFeed.setAdapter(mFeedAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        addSubscribe(Farm223Factory.getFarmApi().current(mCompanyId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(current -> {
                    dismissLoading(true);
                    // A null payload still dismisses the loader above but leaves the labels and
                    // lists untouched.
                    if (current == null) {
                        return;
                    }
                    // Counts get the head unit as a suffix, so enter = 12 shows as "12头". Without
                    // a current block the labels keep their layout text, while the lists below are
                    // still updated.
                    if (current.current != null) {
                        mTvEnter.setText(current.current.enter + "头");
                        mTvDeath.setText(current.current.death + "头");
                        mTvSale.setText(current.current.sale + "头");
                    }
                    mPiggeryAdapter.setList(current.batch);
                    mFeedAdapter.setList(current.storage);
                }, throwable -> {
                    dismissLoading(true);
                    // ErrorHanding turns the error into a message, which is shown as a short
                    // toast, and the lists keep whatever they held.
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }
}
