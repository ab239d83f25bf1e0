/*
 * Lists feeds for selection. Each row shows a FeedsEntity's name in the item_select_pigger layout,
 * and a tap posts that entity on RxBus under "FarmSelectFeedItmeClick", wrapped in a
 * CommonItemEvent. setList() and addList() change the single backing list and redraw everything.
 * getAdapterItemCount() and onBindViewHolder() read that same list, so every non-null element must
 * be a FeedsEntity despite the generic T.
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
import com.renvezo.serviceapp.entity.FeedsEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectFeedAdapter<T> extends BaseRecyclerAdapter<SelectFeedAdapter.SelectFeedViewHolder> {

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
    public SelectFeedViewHolder getViewHolder(View view) {
        return new SelectFeedViewHolder(view,false);
    }

    @Override
    public SelectFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        // mContext is taken from the parent so inflation uses that context, and it is overwritten
        // for every new row.
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_pigger, parent, false);
        return new SelectFeedViewHolder(v,true);
    }

    @Override
    public void onBindViewHolder(SelectFeedViewHolder holder, int position, boolean footer) {
        final FeedsEntity item = (FeedsEntity) list.get(position);
        if (item == null) {
            return;
        }
        holder.mTvPiggerName.setText(StringUtils.nullToEmpty(item.name));
        // The listener is replaced on each bind, so a recycled row reports the item it now shows.
        // The lambda captures item, which is declared final.
        holder.itemView.setOnClickListener(l -> {
            CommonItemEvent event = new CommonItemEvent();
            event.event = item;
            RxBus.get().post("FarmSelectFeedItmeClick",event);
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list == null?0:list.size();
    }


    static class SelectFeedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pigger_name)
        TextView mTvPiggerName;

        public SelectFeedViewHolder(View itemView, boolean isBind) {
            super(itemView);
            if (isBind){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
