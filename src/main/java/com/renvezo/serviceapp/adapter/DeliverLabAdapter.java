/*
 * Lists LabEntity items in a RecyclerView, one row each with name, contact, phone, address and a
 * selection marker. The marker is selected when the row's id equals selectedId. Tapping a row
 * posts its LabEntity on RxBus under the tag "OnClickLabItem". setData, addData and setSelectedId
 * do not notify the adapter, so the caller must refresh it afterwards.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.LabEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every element is cast to LabEntity on bind, so any other element type throws ClassCastException.
 */
public class DeliverLabAdapter<T> extends RecyclerView.Adapter<DeliverLabAdapter<T>.ViewHolder> {
    Context mContext;
    private List<T> list = new ArrayList<>();
    /**
     * -1 means no row is marked, unless some entity really has id -1.
     */
    private int selectedId = -1;

    public DeliverLabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself, so a later addData appends into it.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    /**
     * Changes only the stored id; rows already bound keep their old marker until they are bound
     * again.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public DeliverLabAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deliver_lab, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DeliverLabAdapter<T>.ViewHolder holder, int position) {


        // Throws if the list holds something other than LabEntity.
        LabEntity labEntity = (LabEntity) list.get(position);

        // Empty fields are cleared, so a recycled holder never keeps the text of the row it
        // showed before.
        if (!TextUtils.isEmpty(labEntity.getName()))
            holder.itemLabTitleTv.setText(labEntity.getName());
        else
            holder.itemLabTitleTv.setText("");
        if (!TextUtils.isEmpty(labEntity.getContacter()))
            holder.itemLabNameTv.setText(labEntity.getContacter());
        else
            holder.itemLabNameTv.setText("");
        if (!TextUtils.isEmpty(labEntity.getPhone()))
            holder.itemLabPhoneTv.setText(labEntity.getPhone());
        else
            holder.itemLabPhoneTv.setText("");
        if (!TextUtils.isEmpty(labEntity.getLocation()))
            holder.itemLabAddressTv.setText(labEntity.getLocation());
        else
            holder.itemLabAddressTv.setText("");
        // Both branches set the state, so a recycled holder never keeps the marker of the row it
        // showed before.
        if (selectedId == labEntity.getId()) {
            holder.itemLabSelectTv.setSelected(true);
        } else {
            holder.itemLabSelectTv.setSelected(false);
        }

        // A new listener is set on each bind, so a recycled holder posts the entity it currently
        // shows.
        holder.itemLabLl.setOnClickListener(view -> RxBus.get().post("OnClickLabItem", labEntity));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lab_title_tv)
        TextView itemLabTitleTv;
        @BindView(R.id.item_lab_name_tv)
        TextView itemLabNameTv;
        @BindView(R.id.item_lab_select_tv)
        TextView itemLabSelectTv;
        @BindView(R.id.item_lab_phone_tv)
        TextView itemLabPhoneTv;
        @BindView(R.id.item_lab_address_tv)
        TextView itemLabAddressTv;
        @BindView(R.id.item_lab_ll)
        LinearLayout itemLabLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
