/*
 * Shows price categories as selectable text rows and reports a newly tapped category over RxBus.
 * Each row is labelled with its entity's name and marked selected when its id equals selectedID.
 * Tapping a different category stores its id and posts the entity under an event name picked by
 * cateType. No notify method is called here, so redraws after setData, addData or a selection
 * change are up to the caller.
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

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PigPriceCateAdapter<T> extends RecyclerView.Adapter<PigPriceCateAdapter.ViewHolder> {
    Context mContext;
    private List<T> list = new ArrayList<>();
    /**
     * -1 means nothing is selected until setSelectedID or a tap sets a value; it matches only an
     * entity whose id is -1.
     */
    private int selectedID = -1;
    private int cateType;

    public PigPriceCateAdapter(Context context, int type) {
        this.mContext = context;
        this.cateType = type;
    }

    public void setSelectedID(int selectedID) {
        this.selectedID = selectedID;
    }

    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * A null current list is replaced by an empty one before appending; the argument itself must
     * not be null.
     */
    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<T>();
        }
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public PigPriceCateAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_price_info, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final PigPriceCateAdapter.ViewHolder holder, int position) {
        // Every entry must be a PigPriceCateEntity, or the cast throws ClassCastException.
        final PigPriceCateEntity entity = (PigPriceCateEntity) list.get(position);
        holder.itemPigPriceTv.setText(entity.getName());
        if (selectedID == entity.getId()) {
            holder.itemPigPriceTv.setSelected(true);
        } else {
            holder.itemPigPriceTv.setSelected(false);
        }
        holder.itemPigPriceTv.setOnClickListener(view -> {
            // Tapping the category that is already selected returns early, so no duplicate event
            // is posted.
            if (selectedID == entity.getId()) {
                return;
            }
            selectedID = entity.getId();
            if (cateType == 1) {
                RxBus.get().post("OnClickPigPriceCate", entity);
            } else if (cateType == 2) {
                RxBus.get().post("OnClickMaterialPriceCate", entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_price_tv)
        TextView itemPigPriceTv;

        public ViewHolder(View itemView, boolean injectByButterKnife) {
            super(itemView);
            if (injectByButterKnife) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
