/*
 * Shows a list of service items, each row inflated from item_pig_health_service and filled from
 * one PigHealthServiceItemEntity. A header area appears only on the first row. Two tappable areas
 * toggle the entity's read and testing flags in place and post the changed entity on RxBus under
 * the tag OnClickIsReadAndTest, leaving any saving or refreshing to subscribers. Nothing here
 * notifies the RecyclerView, so the flag icons change only when a row is bound again.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigHealthServiceItemEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PigHealthServiceItemAdapter<T> extends RecyclerView.Adapter<PigHealthServiceItemAdapter<T>.ViewHolder> {

    Context mContext;
    private List<T> list = new ArrayList<>();

    public PigHealthServiceItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<T> list) {
        this.list = list;
    }

    public void addData(List<T> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pig_health_top_ll)
        LinearLayout itemPigHealthTopLl;
        @BindView(R.id.item_pig_health_type_name_tv)
        TextView itemPigHealthTypeNameTv;
        @BindView(R.id.item_pig_health_item_name_tv)
        TextView itemPigHealthItemNameTv;
        @BindView(R.id.item_pig_health_isRead_iv)
        ImageView itemPigHealthIsReadIv;
        @BindView(R.id.item_pig_health_isRead_ll)
        LinearLayout itemPigHealthIsReadLl;
        @BindView(R.id.item_pig_health_isTest_iv)
        ImageView itemPigHealthIsTestIv;
        @BindView(R.id.item_pig_health_isTest_ll)
        LinearLayout itemPigHealthIsTestLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public PigHealthServiceItemAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_health_service, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PigHealthServiceItemAdapter<T>.ViewHolder holder, int position) {
        // Both branches are needed because holders are recycled; without them, a holder first
        // bound at position 0 would keep the header visible at any later position.
        if (position == 0) {
            holder.itemPigHealthTopLl.setVisibility(View.VISIBLE);
        } else {
            holder.itemPigHealthTopLl.setVisibility(View.GONE);
        }
        // Every element must be a PigHealthServiceItemEntity; any other type throws
        // ClassCastException.
        PigHealthServiceItemEntity itemEntity = (PigHealthServiceItemEntity) list.get(position);

        holder.itemPigHealthTypeNameTv.setText(itemEntity.getItemDesp());
        holder.itemPigHealthItemNameTv.setText(itemEntity.getItemName());
        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw. Null, 0 or any value other than 1 hides the icon.
        if (itemEntity.getItemRead() != null && itemEntity.getItemRead() == 1) {
            holder.itemPigHealthIsReadIv.setVisibility(View.VISIBLE);
        }else{
            holder.itemPigHealthIsReadIv.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this row's entity, so a recycled holder
        // never toggles the item it showed before.
        holder.itemPigHealthIsReadLl.setOnClickListener(v -> {

            // The toggle turns 1 into null, and turns null or any other value, for example 2, into
            // 1; the icon itself is not changed here.
            if (itemEntity.getItemRead() != null && itemEntity.getItemRead() == 1) {
                itemEntity.setItemRead(null);
            } else {
                itemEntity.setItemRead(1);
            }
            // The same tag is posted for both flags, so a subscriber gets only the whole entity,
            // not which flag was tapped.
            RxBus.get().post("OnClickIsReadAndTest", itemEntity);
        });


        // The same rule as the read flag applies: only exactly 1 shows the testing icon.
        if (itemEntity.getItemTesting() != null && itemEntity.getItemTesting() == 1) {
            holder.itemPigHealthIsTestIv.setVisibility(View.VISIBLE);
        }else{
            holder.itemPigHealthIsTestIv.setVisibility(View.GONE);
        }
        holder.itemPigHealthIsTestLl.setOnClickListener(v -> {

            // Here 1 becomes null, and null or any other value becomes 1, mirroring the read
            // toggle.
            if (itemEntity.getItemTesting() != null && itemEntity.getItemTesting() == 1) {
                itemEntity.setItemTesting(null);
            } else {
                itemEntity.setItemTesting(1);
            }
            RxBus.get().post("OnClickIsReadAndTest", itemEntity);
        });



    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }
}
