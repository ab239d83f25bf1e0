/*
 * Shows a table of daily temperatures in a pull-to-refresh RecyclerView: one header row with
 * column titles, then one row per list element. getAdapterItemCount adds one slot for the header,
 * and onBindViewHolder maps adapter positions to list indices through getPosition.
 * onCreateViewHolder stores the parent's Context in mContext, and the header branch of
 * onBindViewHolder reads it, so a holder must be created through that method before any bind.
 * setList swaps the data and refreshes every row.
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
import com.renvezo.serviceapp.entity.Enviroment;

import java.util.List;

public class TemperatureDateAdapter<T> extends BaseRecyclerAdapter<TemperatureDateAdapter.DiseaseDateViewViewHolder> {
    /**
     * Every element is cast to Enviroment when bound, whatever T is.
     */
    List<T> list;
    Context mContext;

    /**
     * Passing null or an empty list leaves the table with no rows at all, not even the header.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DiseaseDateViewViewHolder getViewHolder(View view) {
        // Holders made here pass false, so ButterKnife never binds them and their view fields stay
        // null.
        return new DiseaseDateViewViewHolder(view, false);
    }

    @Override
    public DiseaseDateViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // This is the only place mContext is set, and the header bind reads it.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_disease, parent, false);
        return new DiseaseDateViewViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(DiseaseDateViewViewHolder holder, int position, boolean isItem) {
        // position 0 is the header row; data rows start at 1
        if (position == 0) {
            // Rows are recycled, so every branch sets its background, divider visibility and text
            // sizes again. Otherwise a data row could keep the header's rounded top or its size-14
            // text.
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_434343_corners_top_10px);
            holder.mVLine.setVisibility(View.VISIBLE);
            holder.mTvDaysAge.setText(mContext.getResources().getString(R.string.days_age));
            holder.mTvFeedDays.setText(mContext.getResources().getString(R.string.feed_days));
            holder.mTvDiarrheaAccounting.setText(mContext.getResources().getString(R.string.temperature_early));
            holder.mTvCoughAccounting.setText(mContext.getResources().getString(R.string.temperature_late));
            holder.mTvDaysAge.setTextSize(14);
            holder.mTvFeedDays.setTextSize(14);
            holder.mTvDiarrheaAccounting.setTextSize(14);
            holder.mTvCoughAccounting.setTextSize(14);
            return;
        } else {
            holder.mTvDaysAge.setTextSize(12);
            holder.mTvFeedDays.setTextSize(12);
            holder.mTvDiarrheaAccounting.setTextSize(12);
            holder.mTvCoughAccounting.setTextSize(12);
        }
        // Adapter position p reads list index p−1. For example, position 1 reads element 0.
        Enviroment data = (Enviroment) list.get(getPosition(position));
        if (data == null) return;
        // The numbers are turned into text by joining them with an empty string. Only the two
        // temperature columns get a ℃ suffix.
        holder.mTvDaysAge.setText(data.batchDayAge + "");
        holder.mTvFeedDays.setText(data.batchFeedDay + "");
        holder.mTvDiarrheaAccounting.setText(data.temperMorning + "℃");
        holder.mTvCoughAccounting.setText(data.temperNight + "℃");
        // The last data row has position equal to the list size. With 3 elements the positions are
        // 1 to 3, so row 3 gets the rounded bottom and no divider.
        if (position == list.size()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_222222_corners_bottom_10px);
            holder.mVLine.setVisibility(View.GONE);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_222222);
            holder.mVLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // With 3 elements this returns 4: the header plus three data rows.
        return list != null && list.size() > 0 ? list.size() + 1 : 0;
    }

    private int getPosition(int position) {
        // Position 0 also maps to index 0, but onBindViewHolder returns for the header before it
        // calls this.
        return position == 0 ? 0 : position - 1;
    }

    static class DiseaseDateViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_days_age)
        TextView mTvDaysAge;
        @BindView(R.id.tv_feed_days)
        TextView mTvFeedDays;
        @BindView(R.id.tv_diarrhea_accounting)
        TextView mTvDiarrheaAccounting;
        @BindView(R.id.tv_cough_accounting)
        TextView mTvCoughAccounting;
        @BindView(R.id.v_line)
        View mVLine;

        /**
         * isItem chooses whether the annotated fields are bound to views under itemView.
         */
        public DiseaseDateViewViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
