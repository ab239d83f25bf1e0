/*
 * Lists PigEventRecord.Batch entries for selection in the item_select_pigger layout, one batch
 * name per row, and posts the tapped batch on RxBus under "FarmSelectPiggerItmeClick". setList()
 * replaces the data and addList() appends; both redraw everything. getAdapterItemCount() counts a
 * null list as empty. Holders made by onCreateViewHolder() are bound with ButterKnife, while
 * holders from getViewHolder() wrap an already built view and are not bound.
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
import com.renvezo.serviceapp.entity.PigEventRecord;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectBatchDatasAdapter<T> extends BaseRecyclerAdapter<SelectBatchDatasAdapter.SelectPiggerViewHolder> {

    List<T> list;
    Context mContext;


    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, appends go into a fresh ArrayList. For example, adding 3 items when the
     * list is null gives a count of 3.
     */
    public void addList(List<T> list) {
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public SelectPiggerViewHolder getViewHolder(View view) {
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
        // Elements are cast to PigEventRecord.Batch here, so any other type in the list throws
        // ClassCastException at bind time. A null entry returns early and the row keeps its
        // previous content.
        final PigEventRecord.Batch item = (PigEventRecord.Batch) list.get(position);
        if (item == null) {
            return;
        }
        holder.mTvPiggerName.setText(StringUtils.nullToEmpty(item.getBatchName()));
        holder.itemView.setOnClickListener(l -> {
            CommonItemEvent event = new CommonItemEvent();
            event.event = item;
            RxBus.get().post("FarmSelectPiggerItmeClick",event);
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list == null?0:list.size();
    }


    static class SelectPiggerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pigger_name)
        TextView mTvPiggerName;

        public  SelectPiggerViewHolder(View itemView, boolean isBind) {
            super(itemView);
            if (isBind){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
