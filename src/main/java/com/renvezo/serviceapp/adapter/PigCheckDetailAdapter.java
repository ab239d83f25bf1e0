/*
 * Shows a list of check categories, each row giving the category name above an inner vertical list
 * of its check items, handled by PigCheckDetailItemAdapter. Callers hand in data with setData or
 * addData and must then notify the adapter themselves, since neither method does. The list must
 * hold CheckDetailEntity objects because onBindViewHolder casts each element.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.CheckDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class PigCheckDetailAdapter<T> extends RecyclerView.Adapter<PigCheckDetailAdapter<T>.ViewHolder> {

    private List<T> list = new ArrayList<>();
    Context mContext;

    public PigCheckDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up here; null is
     * allowed and reads as an empty list.
     */
    public void setData(List<T> tList) {
        this.list = tList;
    }

    /**
     * Appends to the current list, first making a new one if setData was given null; a null
     * argument makes addAll throw.
     */
    public void addData(List<T> tList) {
        if (list == null)
            list = new ArrayList<>();
        list.addAll(tList);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_check_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckDetailEntity checkDetailEntity = (CheckDetailEntity) list.get(position);
        holder.itemPigCheckDetailTypeTv.setText(checkDetailEntity.getName());
        // Each bind builds a fresh inner adapter and layout manager, so a recycled row never keeps
        // the items of the entry it showed before.
        PigCheckDetailItemAdapter pigCheckDetailAdapter = new PigCheckDetailItemAdapter(mContext);
        holder.itemPigCheckDetailTypeRlv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.itemPigCheckDetailTypeRlv.setAdapter(pigCheckDetailAdapter);
        pigCheckDetailAdapter.setData(checkDetailEntity.getItem());
        pigCheckDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_check_detail_type_tv)
        TextView itemPigCheckDetailTypeTv;
        @BindView(R.id.item_pig_check_detail_type_rlv)
        RecyclerView itemPigCheckDetailTypeRlv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
