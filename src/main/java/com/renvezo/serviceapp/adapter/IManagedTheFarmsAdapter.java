/*
 * Lists farms with their name and running counts, each count shown behind a fixed Chinese label.
 * setList stores the list and an opaque user object together, so the object posted on a click
 * belongs to the list that was shown. Row clicks are reported on RxBus under "MineFarmsClick", and
 * the listener is attached once per holder.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.Farm;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;

import java.util.List;

/**
 * The farms I manage (Farm: name and pigs in, sold, dead). A click posts "MineFarmsClick" with a
 * Common3Event of the row position, the Farm (event) and the user given with the list (type).
 */
public class IManagedTheFarmsAdapter extends RecyclerView.Adapter<RVViewHolder> {

    private List<Farm> mList;
    private Object mUser;

    public void setList(List<Farm> list, Object user) {
        mList = list;
        mUser = user;
        notifyDataSetChanged();
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managed_farm, parent, false));
        holder.setOnItemClickListener((view, position) -> {
            // Positions outside the list, which occur for a row being removed or a list replaced
            // since layout, are dropped instead of throwing.
            if (position >= 0 && position < getItemCount()) {
                RxBus.get().post("MineFarmsClick", new Common3Event<Object>(position, mList.get(position), mUser));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position) {
        Farm farm = mList.get(position);
        holder.setText(R.id.item_farm_name_tv, StringUtils.nullToEmpty(farm.farmName));
        holder.setText(R.id.item_farm_entrance_tv, "进猪 " + farm.totalEntranceNum);
        holder.setText(R.id.item_farm_sale_tv, "卖猪 " + farm.totalSaleNum);
        holder.setText(R.id.item_farm_death_tv, "死亡 " + farm.totalDeathNum);
    }

    @Override
    public int getItemCount() {
        // Before setList the list is null and the adapter shows no rows.
        return mList == null ? 0 : mList.size();
    }
}
