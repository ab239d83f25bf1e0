/*
 * Lists checked farms in a RecyclerView, with a farm name, a five-star rating and a clickable
 * container in each row. Rows are inflated from item_pig_checked and bound through the inner
 * ViewHolder. onBindViewHolder then fills them by casting each list entry to CheckFarmEntity, so
 * in practice T must be that type. The rating falls into ten bands of width 0.1, and each band
 * maps to full, half or empty star images. A row click posts its farm on RxBus under the tag
 * OnClickPigCheckItem. setData and addData only change the list, so new rows appear only after the
 * caller notifies the adapter.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class PigCheckedAdapter<T> extends RecyclerView.Adapter<PigCheckedAdapter<T>.ViewHolder> {

    Context mContext;
    /**
     * Row data. It starts empty, and setData can replace it with any list, including null.
     */
    private List<T> list = new ArrayList<>();

    public PigCheckedAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here as well.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * Appends to the current list, and creates one first if setData left it null. If that list is
     * the one the caller passed to setData, the caller's list grows too.
     */
    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
    }

    /**
     * Returns the live list, not a copy, so edits made through it change the rows.
     */
    public List<T> getDatas() {
        return list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params sized for the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_checked, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Whatever T holds is cast to CheckFarmEntity, so any other element type throws
        // ClassCastException here.
        CheckFarmEntity pigInfo = (CheckFarmEntity) list.get(position);
        // The text is set in both branches because holders are reused. Without the else, a
        // recycled row would keep the previous farm's name.
        if (!TextUtils.isEmpty(pigInfo.getName())) {
            holder.itemPigCheckedFarmTv.setText(pigInfo.getName());
        } else {
            holder.itemPigCheckedFarmTv.setText("");
        }
        // Each band covers [n/10, (n+1)/10) and shows n+1 half stars, and every branch sets all
        // five images so a reused row keeps no stale star. Example: 0.45 falls in band 4, which
        // gives five halves: two full stars, one half star and two empty ones. A rate of 0.9 or
        // more gives ten halves, which is five full stars.
        double star = pigInfo.getRate();
        // A rate below 0.1 still shows one half star, so a listed farm never appears with no
        // star at all.
        if (star < 0.1) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_half_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.1 && star < 0.2) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.2 && star < 0.3) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_half_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.3 && star < 0.4) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.4 && star < 0.5) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_half_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.5 && star < 0.6) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_none_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.6 && star < 0.7) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_half_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.7 && star < 0.8) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_none_star);
        } else if (star >= 0.8 && star < 0.9) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_half_star);
        } else if (star >= 0.9) {
            holder.itemPigCheckedStarOneIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarTwoIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarThreeIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFourIv.setBackgroundResource(R.drawable.ic_check_star);
            holder.itemPigCheckedStarFiveIv.setBackgroundResource(R.drawable.ic_check_star);
        }

        // The new listener replaces any earlier one on a reused row. The lambda captures this
        // row's pigInfo, so the event carries the farm bound last. Subscribers must use the same
        // tag string.
        holder.itemPigCheckedLl.setOnClickListener(view
                -> RxBus.get().post("OnClickPigCheckItem", new CommonEvent(pigInfo)));
    }

    @Override
    public int getItemCount() {
        // A null list from setData(null) gives zero rows instead of a NullPointerException.
        return (list == null) ? 0 : list.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Binding in the
     * constructor fills the annotated fields before onBindViewHolder ever reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pig_checked_farm_tv)
        TextView itemPigCheckedFarmTv;
        @BindView(R.id.item_pig_checked_star_one_iv)
        ImageView itemPigCheckedStarOneIv;
        @BindView(R.id.item_pig_checked_star_two_iv)
        ImageView itemPigCheckedStarTwoIv;
        @BindView(R.id.item_pig_checked_star_three_iv)
        ImageView itemPigCheckedStarThreeIv;
        @BindView(R.id.item_pig_checked_star_four_iv)
        ImageView itemPigCheckedStarFourIv;
        @BindView(R.id.item_pig_checked_star_five_iv)
        ImageView itemPigCheckedStarFiveIv;
        @BindView(R.id.item_pig_checked_ll)
        LinearLayout itemPigCheckedLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
