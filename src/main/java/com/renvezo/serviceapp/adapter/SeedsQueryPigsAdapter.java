/*
 * Shows pigs in a RecyclerView, one row per item with ear brand, day age and house name, and
 * broadcasts a tapped row on RxBus. setList() replaces the backing list and triggers a full
 * redraw. getAdapterItemCount() reports that list's size, and onBindViewHolder() reads the same
 * list by position, so every element must be a SelectPigs.RootEntity despite the generic T. Rows
 * made in onCreateViewHolder() are bound with ButterKnife; holders from getViewHolder() are not.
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

/**
 * 猪只查询 adapter
 */

public class SeedsQueryPigsAdapter<T> extends BaseRecyclerAdapter<SeedsQueryPigsAdapter.EarViewHolder> {

    /**
     * Backing data. Null means no rows, because getAdapterItemCount() then returns 0.
     */
    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return list == null?0:list.size();
    }

    @Override
    public EarViewHolder getViewHolder(View view) {
        return new EarViewHolder(view,false);
    }

    @Override
    public EarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ear_brand,parent,false);
        return new EarViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(EarViewHolder holder, int position, boolean footer) {
        // The cast throws ClassCastException if an element is not a SelectPigs.RootEntity.
        final SelectPigs.RootEntity item = (SelectPigs.RootEntity)list.get(position);
        //耳号品种
        holder.mTvGrades.setText(StringUtils.nullToEmpty(item.earBrand));
        //日龄
        holder.mTvHerd.setText(StringUtils.nullToEmpty(item.dateAge+""));
        //猪棚
        holder.mTvPigGery.setText(StringUtils.nullToEmpty(item.houseName));
        // A new listener is set on each bind, so a recycled row posts the item it now shows rather
        // than its previous one. Subscribers to the "SeedsQueryPigsItemEvent" tag receive the item
        // wrapped in a CommonItemEvent.
        holder.itemView.setOnClickListener(l -> {
            CommonItemEvent event = new CommonItemEvent();
            event.event = item;
            RxBus.get().post("SeedsQueryPigsItemEvent",event);
        });


    }


    static class EarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grades)
        TextView mTvGrades;
        @BindView(R.id.tv_herd)
        TextView mTvHerd;
        @BindView(R.id.tv_pig_gery)
        TextView mTvPigGery;

        /**
         * isBind decides whether ButterKnife fills the three TextView fields from itemView; with
         * false they stay null.
         */
        public EarViewHolder(View itemView, boolean isBind) {
            super(itemView);
            if (isBind){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
