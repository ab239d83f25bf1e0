/*
 * Lists pig houses for selection, one HouseEntity name per row in item_select_pigger, and
 * broadcasts the tapped house on RxBus under "FarmSelectPiggerItmeClick". setList() replaces the
 * backing list and addList() appends to it; each calls notifyDataSetChanged() so the RecyclerView
 * rereads getAdapterItemCount() and rebinds rows. onBindViewHolder() casts by position, so the
 * list must hold HouseEntity objects or nulls, which are skipped.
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
import com.renvezo.serviceapp.entity.HouseEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择猪舍  adapter
 */

public class SelectPiggerAdapter<T> extends BaseRecyclerAdapter<SelectPiggerAdapter.SelectPiggerViewHolder> {

    List<T> list;
    Context mContext;


    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public SelectPiggerViewHolder getViewHolder(View view) {
        // The given view is wrapped without ButterKnife, so mTvPiggerName stays null for this
        // holder. Only onCreateViewHolder() passes true.
        return new SelectPiggerViewHolder(view,false);
    }

    @Override
    public SelectPiggerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_pigger, parent, false);
        return new SelectPiggerViewHolder(v,true);
    }

    @Override
    public void onBindViewHolder(SelectPiggerViewHolder holder, int position, boolean footer) {
        final HouseEntity item = (HouseEntity) list.get(position);
        if (item == null) {
            return;
        }
        holder.mTvPiggerName.setText(StringUtils.nullToEmpty(item.name));
        holder.itemView.setOnClickListener(l -> {
            CommonItemEvent event = new CommonItemEvent();
            event.event = item;
            RxBus.get().post("FarmSelectPiggerItmeClick",event);
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as 0 rows, for example before the first setList() or addList(); a
        // list of 5 houses gives 5.
        return list == null?0:list.size();
    }


    static class SelectPiggerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pigger_name)
        TextView mTvPiggerName;

        /**
         * isBind decides whether ButterKnife assigns mTvPiggerName from itemView.
         */
        public SelectPiggerViewHolder(View itemView, boolean isBind) {
            super(itemView);
            if (isBind){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
