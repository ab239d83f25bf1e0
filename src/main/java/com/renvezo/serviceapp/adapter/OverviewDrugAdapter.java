/*
 * Shows drug entries as name and value rows in a RecyclerView. setList replaces the data and
 * redraws. Each row is inflated from the item_overview_eea layout and filled from the
 * CurrentPerformanceEntity.Drug at its position, with a dash standing in for a blank amount.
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
import com.renvezo.serviceapp.entity.CurrentPerformanceEntity;
import com.renvezo.serviceapp.utils.StringUtils;

import java.util.List;

public class OverviewDrugAdapter<T> extends BaseRecyclerAdapter<OverviewDrugAdapter
        .OverViewPiggerViewHolder> {

    List<T> list;
    Context mContext;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OverviewDrugAdapter.OverViewPiggerViewHolder getViewHolder(View view) {
        return new OverviewDrugAdapter.OverViewPiggerViewHolder(view, false);
    }

    @Override
    public OverviewDrugAdapter.OverViewPiggerViewHolder onCreateViewHolder(ViewGroup parent,
                                                                           int viewType, boolean
                                                                                   isItem) {
        mContext = parent.getContext();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_overview_eea, parent,
                false);
        return new OverViewPiggerViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(OverviewDrugAdapter.OverViewPiggerViewHolder holder, int position, boolean
            isItem) {
        // Elements are cast to CurrentPerformanceEntity.Drug, so T must be that type. A null
        // element leaves the row's previous text in place.
        CurrentPerformanceEntity.Drug drug = (CurrentPerformanceEntity.Drug) list.get(position);
        if (drug == null) {
            return;
        }

        holder.mTvName.setText(StringUtils.nullToEmpty(drug.drugName));
        // When StringUtils.isTrimEmpty reports the amount blank, a dash is shown instead of the
        // raw value.
        holder.mTvValue.setText(StringUtils.isTrimEmpty(drug.num) ? "-" : drug.num);
    }

    @Override
    public int getAdapterItemCount() {
        // The adapter reports zero rows until setList supplies a list.
        return list == null ? 0 : list.size();
    }


    static class OverViewPiggerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_value)
        TextView mTvValue;

        public OverViewPiggerViewHolder(View itemView, boolean isButterKnifeInit) {
            super(itemView);
            // getViewHolder passes false here, so holders made there have null view fields.
            if (isButterKnifeInit) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
