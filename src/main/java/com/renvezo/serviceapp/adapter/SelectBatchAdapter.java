/*
 * Lists batches for selection. Each row shows a HouseEntity's batchName in the item_select_pigger
 * layout, and tapping a row posts that entity on RxBus under the "FarmSelectPiggerItmeClick" tag.
 * setList() swaps in a new list, while addList() appends to the current one and creates it on
 * first use; both redraw the whole list. Elements are cast to HouseEntity when bound, so the list
 * must hold only that type or null.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.HouseEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 批次
 */

public class SelectBatchAdapter<T> extends BaseRecyclerAdapter<RVViewHolder> {
    List<T> list;
    Context mContext;


    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list object is held, which may be the caller's own list from setList().
     * For example, setList(a) followed by addList(b) adds b's elements into a itself.
     */
    public void addList(List<T> list) {
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_pigger, parent, false);
        return new RVViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean footer) {
        final HouseEntity piggerEntity = (HouseEntity) list.get(position);
        // A null element returns early, so the row keeps the text and click listener from its
        // previous binding.
        if (piggerEntity == null) {
            return;
        }
        holder.setText(R.id.tv_pigger_name, StringUtils.nullToEmpty(piggerEntity.batchName));
        holder.itemView.setOnClickListener(l -> {
            CommonItemEvent event = new CommonItemEvent();
            event.event = piggerEntity;
            RxBus.get().post("FarmSelectPiggerItmeClick",event);
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list == null?0:list.size();
    }


}
