/*
 * Lists Current223.Batch entries, one row per batch, showing the name with its code, the number
 * entered, the current head count and the death rate. The head count is entries minus deaths minus
 * sales. The death rate is deaths over entries as a percentage, followed by the death count.
 * Tapping a row posts that batch, wrapped in a CommonItemEvent, on RxBus under the tag
 * "FarmOverviewPiggeryClick". setList swaps the data and redraws all rows, and each position
 * indexes the list directly.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.Current223;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

/**
 * 猪场猪圈 adapter
 */
public class FarmPiggeryAdapter<T> extends BaseRecyclerAdapter<FarmPiggeryAdapter.FeedOverViewViewHolder> {
    /**
     * Elements are cast to Current223.Batch when bound.
     */
    List<T> list;
    /**
     * Set from the parent in onCreateViewHolder.
     */
    Context mContext;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public FeedOverViewViewHolder getViewHolder(View view) {
        // The holder is built with bindView false, so its text view fields stay unset.
        return new FeedOverViewViewHolder(view, false);
    }

    @Override
    public FeedOverViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_farm_piggery, parent, false);
        return new FeedOverViewViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(FeedOverViewViewHolder holder, int position, boolean isItem) {
        Current223.Batch batch = (Current223.Batch) list.get(position);
        // A null batch leaves the row's texts and click listener as they were.
        if (batch == null) {
            return;
        }
        // Shows the name with the code in brackets; e.g. name A1 and code 07 give "A1 (07)".
        holder.mTvPiggery.setText(StringUtils.nullToEmpty(batch.batchName) + " (" + StringUtils.nullToEmpty(batch.batchCode) + ")");
        holder.mTvBuyNumber.setText(batch.enterNum + "头");//购入头数
        // Example: 100 entered, 5 dead and 20 sold give a population of 75.
        int population = batch.enterNum - batch.deathNum - batch.saleNum;
        holder.mTvPopulation.setText(population + "头");//存栏数
        // Zero entries would be a zero divisor, and zero deaths give zero anyway, so both show a
        // fixed 0.0% with the death count.
        if (batch.enterNum == 0 || batch.deathNum == 0) {
            holder.mTvMortalityRate.setText("0.0%（" + batch.deathNum + "头）");
        } else {
            // Example: 5 deaths of 100 entered gives 5 / 100 * 100 = 5.0 before formatting.
            double result = ((batch.deathNum * 1.0) / (double) batch.enterNum) * 100;
            holder.mTvMortalityRate.setText(AppUtils.objectRetention(result) + "%（" + batch.deathNum + "头）");//死亡率
        }
        // The listener is set again on each bind, so a recycled row posts the batch it currently
        // shows.
        holder.itemView.setOnClickListener(view -> {
            CommonItemEvent<Object> commonItemEvent = new CommonItemEvent<>();
            commonItemEvent.event = batch;
            // Subscribers must register for exactly this tag string to receive the tapped batch.
            RxBus.get().post("FarmOverviewPiggeryClick", commonItemEvent);
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields no rows.
        return list == null ? 0 : list.size();
    }

    static class FeedOverViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_piggery)
        TextView mTvPiggery;
        @BindView(R.id.tv_buy_number)
        TextView mTvBuyNumber;
        @BindView(R.id.tv_population)
        TextView mTvPopulation;
        @BindView(R.id.tv_mortality_rate)
        TextView mTvMortalityRate;

        /**
         * Only holders created with bindView true have their four text views filled by
         * ButterKnife.
         */
        public FeedOverViewViewHolder(View itemView, boolean bindView) {
            super(itemView);
            if (bindView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
