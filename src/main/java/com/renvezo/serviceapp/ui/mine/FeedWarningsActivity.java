/*
 * Lists material feed warnings for the logged-in user, showing farm, batch, feed name and
 * theoretical against actual use for each entry. Rows are built by createHolder and bindHolder on
 * top of BaseListActivity. Refresh and load-more both call loadWarns, which requests the full list
 * in one call and passes it to loadMoreData. Load-more is turned off, so in practice each refresh
 * replaces the list.
 */
package com.renvezo.serviceapp.ui.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.MaterialFeedWarning;
import com.renvezo.serviceapp.ui.base.BaseListActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rx.android.schedulers.AndroidSchedulers;

public class FeedWarningsActivity extends BaseListActivity<MaterialFeedWarning> {


    /**
     * Read from Hawk in initData, -1 if none is stored, and sent with every request.
     */
    private int loginUserId;

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        return new RVViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_todoscharge_layout, parent, false));
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        MaterialFeedWarning warning = mDatas.get(position);
        holder.setText(R.id.tv_farmname, warning.getFarmName());
        holder.setText(R.id.tv_batch_name, warning.getBatchName());
        // The batch code is shown in parentheses after the batch name.
        holder.setText(R.id.tv_batch_code, "(" + warning.getBatchCode() + ")");
        holder.setText(R.id.tv_feed_name, warning.getFeedName());
        // Both amounts are formatted by AppUtils.objectRetention and suffixed with kilograms.
        holder.setText(R.id.tv_theroy, "理论用量 "+ AppUtils.objectRetention(warning.getConsumeTheory())+"公斤");
        holder.setText(R.id.tv_act, "实际用量 "+ AppUtils.objectRetention(warning.getConsumeReality())+"公斤");
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // The request takes no page number and returns everything, so paging is disabled.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        loginUserId = Hawk.get("Service_user_id", -1);
        // The user id is set before super.initData() so it is in place for any load started there.
        super.initData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 0;
        loadWarns();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPageNo++;
        loadWarns();
    }

    private void loadWarns() {
        addSubscribe(Farm223Factory.getFarmApi().getMaterialFeedWarning(loginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .doOnSubscribe(() -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dismissLoading(true);
                    // The third argument is true only for a non-empty list; isRefresh() tells the
                    // base class whether to replace or append.
                    loadMoreData(list, isRefresh(), list != null && list.size() != 0);
                }, throwable -> {
                    // On failure the loading indicator is dismissed and no message is shown.
                    dismissLoading(true);
                }));

    }
}
