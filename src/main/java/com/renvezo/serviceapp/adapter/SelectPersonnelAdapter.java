package com.renvezo.serviceapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Personnel rows with a check box showing List6s.select, under the same sticky letter headers as
 * PersonnelListAdapter. A click on a row is handed to the ItemClickListener with its List6s; the
 * box itself only shows the state.
 */
public class SelectPersonnelAdapter extends BaseRecyclerAdapter<RVViewHolder> implements StickyRecyclerHeadersAdapter<RVViewHolder> {

    private List<List6s> mList = new ArrayList<>();
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setList(List<List6s> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<List6s> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<List6s> getList() {
        return mList;
    }

    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false));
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
        List6s item = mList.get(position);
        PersonnelListAdapter.bindPerson(holder, item);
        ((CheckBox) holder.getView(R.id.item_personnel_cb)).setChecked(item.select);
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getHeaderId(int position) {
        return position < getAdapterItemCount() ? PersonnelListAdapter.letter(mList.get(position)).charAt(0) : -1;
    }

    @Override
    public RVViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RVViewHolder holder, int position) {
        holder.setText(R.id.sticky_letter_tv, PersonnelListAdapter.letter(mList.get(position)));
    }

    public interface ItemClickListener {
        void onItemClick(Object o);
    }
}
