/*
 * Lists pigs, one row each showing ear tag, herd and house, in a refreshable RecyclerView adapter.
 * setList swaps the data and refreshes the whole list. Tapping a row posts that row's entity on
 * RxBus under the tag "SemenQueryPigsItemEvent". Elements are cast to SelectPigs.RootEntity when
 * bound, so the list must hold that type.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.SelectPigs;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

public class SemenQueryPigsAdapter<T> extends BaseRecyclerAdapter<SemenQueryPigsAdapter.EarViewHolder> {

    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        // Redraws every row, because the whole list reference changes at once.
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SemenQueryPigsAdapter.EarViewHolder getViewHolder(View view) {
        // Holders made here pass false and skip view binding, so their text fields stay null.
        return new SemenQueryPigsAdapter.EarViewHolder(view, false);
    }

    @Override
    public EarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ear_brand, parent, false);
        // Rows inflated from the item layout are bound, so onBindViewHolder can fill their views.
        EarViewHolder vh = new EarViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(EarViewHolder holder, final int i, boolean isItem) {
        SelectPigs.RootEntity entity = (SelectPigs.RootEntity) list.get(i);
        holder.mTvGrades.setText(StringUtils.nullToEmpty(entity.earBrand));
        holder.mTvHerd.setText(StringUtils.nullToEmpty(entity.swineryName));
        holder.mTvPigGery.setText(StringUtils.nullToEmpty(entity.houseName));

        // Each bind installs a new listener holding the entity for this position, so a recycled
        // row reports its current item.
        holder.itemView.setOnClickListener(view -> {
            CommonItemEvent<SelectPigs.RootEntity> event = new CommonItemEvent<>();
            event.event = entity;
            // Subscribers registered for this tag receive the wrapped entity.
            RxBus.get().post("SemenQueryPigsItemEvent", event);
        });
    }


    static class EarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grades)
        TextView mTvGrades;
        @BindView(R.id.tv_herd)
        TextView mTvHerd;
        @BindView(R.id.tv_pig_gery)
        TextView mTvPigGery;


        public EarViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
