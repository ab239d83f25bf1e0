package com.renvezo.serviceapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.RVViewHolder;

/**
 * Personnel rows with a check box showing List6s.select, under the same sticky letter headers as
 * PersonnelListAdapter. A click on a row is handed to the ItemClickListener with its List6s; the
 * box itself only shows the state.
 */
public class SelectPersonnelAdapter extends PersonnelListAdapter {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RVViewHolder holder = super.onCreateViewHolder(parent, viewType, isItem);
        holder.setVisibility(R.id.item_personnel_cb, View.VISIBLE);
        holder.setOnItemClickListener((view, position) -> {
            if (mItemClickListener != null && position >= 0 && position < getAdapterItemCount()) {
                mItemClickListener.onItemClick(mList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        super.onBindViewHolder(holder, position, isItem);
        ((CheckBox) holder.getView(R.id.item_personnel_cb)).setChecked(mList.get(position).select);
    }

    public interface ItemClickListener {
        void onItemClick(Object o);
    }
}
