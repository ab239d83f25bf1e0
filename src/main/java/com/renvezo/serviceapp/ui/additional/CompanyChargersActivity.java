/*
 * Shows the signed-in user's farms as a refreshable list with one name per row. BaseListActivity
 * calls createHolder and bindHolder to build rows, and calls onRefresh to load data into mDatas.
 */
package com.renvezo.serviceapp.ui.additional;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm300Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.CompanyCharger;
import com.renvezo.serviceapp.ui.base.BaseListActivity;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CompanyChargersActivity extends BaseListActivity<CompanyCharger> {

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_companychargers_layout, parent, false);
        return new RVViewHolder(itemView);
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        // Each row shows only the farm name of the item at that position.
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads the signed-in charger's farms; the endpoint takes no page, so each refresh reloads
        // the whole list.
        mPageNo = 0;
        // The user id comes from Hawk and is -1 when none is stored.
        addSubscribe(Farm300Factory.getFarmApi().pigEventCompanyByCharger(Hawk.get("Service_user_id", -1))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list -> {
                    dismissLoading(true);
                    loadMoreData(list, isRefresh(), false);
                }, throwable -> dismissLoading(true)));
    }
}
