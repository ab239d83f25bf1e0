/*
 * Shows price areas as selectable text rows and reports a new selection over RxBus. The caller
 * sets or appends the list. Each row's label and selected state come from its entity and the
 * current selectedCode. Tapping an unselected row stores its code and posts the entity under an
 * event name chosen by cateType. No method here calls a notify method, so redraws are up to the
 * caller.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PigPriceAreaAdapter<T> extends RecyclerView.Adapter<PigPriceAreaAdapter.ViewHolder> {
    Context mContext;
    private List<T> list = new ArrayList<>();
    /**
     * Code of the selected area. It is compared through TextUtils.equals, so null on both sides
     * also counts as a match.
     */
    private String selectedCode = "";
    /**
     * A value of 1 routes clicks to the pig price event and 2 to the material price event. Any
     * other value posts nothing but still updates selectedCode.
     */
    private int cateType;

    public PigPriceAreaAdapter(Context context, int type) {
        this.mContext = context;
        this.cateType = type;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * Only swaps the reference; a null list gives a count of zero.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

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
    public PigPriceAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_price_info, parent, false);
        return new PigPriceAreaAdapter.ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PigPriceAreaAdapter.ViewHolder holder, final int position) {
        // Entries must be PigPriceAreaEntity instances, or the cast throws.
        final PigPriceAreaEntity entity = (PigPriceAreaEntity) list.get(position);
        // The label falls back from country to city to province. For example, an empty country
        // name with a city set shows the city.
        if (!TextUtils.isEmpty(entity.getCountryName())) {
            holder.itemPigPriceTv.setText(entity.getCountryName());
        } else if (!TextUtils.isEmpty(entity.getCityName())) {
            holder.itemPigPriceTv.setText(entity.getCityName());
        } else {
            holder.itemPigPriceTv.setText(entity.getProvinceName());
        }
        if (TextUtils.equals(selectedCode, entity.getCode())) {
            holder.itemPigPriceTv.setSelected(true);
        } else {
            holder.itemPigPriceTv.setSelected(false);
        }
        holder.itemPigPriceTv.setOnClickListener(view -> {
            if (TextUtils.equals(selectedCode, entity.getCode())) {
                return;
            }
            selectedCode = entity.getCode();
            if (cateType == 1) {
                RxBus.get().post("OnClickPigPriceArea", entity);
            } else if (cateType == 2) {
                RxBus.get().post("OnClickMaterialPriceArea", entity);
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
