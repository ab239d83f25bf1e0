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
import com.renvezo.serviceapp.entity.CheckFarmEntity;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic only in name: every element is cast to CheckFarmEntity.
 */
public class PigNoCheckAdapter<T> extends RecyclerView.Adapter<PigNoCheckAdapter<T>.ViewHolder> {

    Context mContext;
    private List<T> list = new ArrayList<>();


    public PigNoCheckAdapter(Context context) {
        this.mContext = context;


    }

    /**
     * Stores the caller's list by reference; null gives an empty list.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * Appends in place and creates a list when none is set; the caller must notify the adapter.
     */
    public void addData(List<T> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pig_no_check_name_tv)
        TextView itemPigNoCheckNameTv;
        @BindView(R.id.item_pig_no_check_ll)
        LinearLayout itemPigNoCheckLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_no_check, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckFarmEntity farmEntity=(CheckFarmEntity)list.get(position);
        // With an empty name the text is cleared, so a recycled holder never keeps the previous
        // farm's label.
        if(!TextUtils.isEmpty(farmEntity.getName())) {
            holder.itemPigNoCheckNameTv.setText(farmEntity.getName()+"还没有查核呢");
        } else {
            holder.itemPigNoCheckNameTv.setText("");
        }
        // The lambda captures this row's entity, and the listener is replaced on each bind so a
        // click always reports the current farm.
        holder.itemPigNoCheckLl.setOnClickListener(v -> {
               RxBus.get().post("OnClickPigCheckItem",new CommonEvent(farmEntity));
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
