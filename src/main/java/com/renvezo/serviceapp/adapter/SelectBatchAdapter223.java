/*
 * Lists Batch223 items for selection, showing each item's getName() in the item_select_batch
 * layout and posting the tapped item on RxBus under "FarmSelectBatchItemClick". The list is typed
 * to Batch223, so binding needs no cast. setList() replaces the data and addList() appends,
 * creating an ArrayList if none exists; both call notifyDataSetChanged(). getAdapterItemCount()
 * treats a null list as empty.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.Batch223;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectBatchAdapter223 extends BaseRecyclerAdapter<RVViewHolder> {

    List<Batch223> list;
    Context mContext;


    public void setList(List<Batch223> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<Batch223> list) {
        // On first use addList() creates its own ArrayList, so later appends go into that list.
        // After setList(x), however, appends go into x itself.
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
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_batch, parent, false);
        return new RVViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean footer) {
        final Batch223 item = list.get(position);
        // Null entries are skipped, so the row keeps its earlier text and click listener.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_batch_name, StringUtils.nullToEmpty(item.getName()));
        holder.itemView.setOnClickListener(l -> {
            CommonItemEvent event = new CommonItemEvent();
            event.event = item;
            RxBus.get().post("FarmSelectBatchItemClick",event);
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list == null?0:list.size();
    }

}
