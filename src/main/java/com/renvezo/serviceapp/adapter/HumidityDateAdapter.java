/*
 * Shows a humidity table with one row per day of a batch. Position 0 is a heading row filled from
 * string resources. Positions 1 to n show Enviroment entries: day age, feed days, and morning and
 * night humidity. setList replaces the data and refreshes it, and getAdapterItemCount adds one row
 * for the heading. getPosition maps an adapter position back to a list index.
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

public class HumidityDateAdapter<T> extends BaseRecyclerAdapter<HumidityDateAdapter.DiseaseDateViewViewHolder> {
    Context mContext;
    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DiseaseDateViewViewHolder getViewHolder(View view) {
        return new DiseaseDateViewViewHolder(view,false);
    }

    @Override
    public DiseaseDateViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        // mContext is set only here, but the heading branch of onBindViewHolder reads resources
        // through it. That branch therefore depends on a row having been created first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_disease, parent,false);
        return new DiseaseDateViewViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(DiseaseDateViewViewHolder holder, int position,boolean isItem) {
        // Text sizes are set in both branches because a reused holder may come from the other kind
        // of row: 14 for the heading, 12 for data rows.
        if (position == 0){//标题行
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_434343_corners_top_10px);
            holder.mVLine.setVisibility(View.VISIBLE);
            holder.mTvDaysAge.setText(mContext.getResources().getString(R.string.days_age));
            holder.mTvFeedDays.setText(mContext.getResources().getString(R.string.feed_days));
            holder.mTvDiarrheaAccounting.setText(mContext.getResources().getString(R.string.humidity_early));
            holder.mTvCoughAccounting.setText(mContext.getResources().getString(R.string.humidity_late));
            holder.mTvDaysAge.setTextSize(14);
            holder.mTvFeedDays.setTextSize(14);
            holder.mTvDiarrheaAccounting.setTextSize(14);
            holder.mTvCoughAccounting.setTextSize(14);
            return;
        }
        holder.mTvDaysAge.setTextSize(12);
        holder.mTvFeedDays.setTextSize(12);
        holder.mTvDiarrheaAccounting.setTextSize(12);
        holder.mTvCoughAccounting.setTextSize(12);
        // The list must hold Enviroment items, or the cast throws. Example: position 2 reads index
        // 1.
        Enviroment enviroment = (Enviroment) list.get(getPosition(position));
        // For a null entry the row keeps its previous texts and background.
        if (enviroment==null)return;
        holder.mTvDaysAge.setText(""+enviroment.batchDayAge);
        holder.mTvFeedDays.setText(""+enviroment.batchFeedDay);
        // The value is joined with a percent sign, so a humidity of 65 shows as "65%".
        holder.mTvDiarrheaAccounting.setText(enviroment.humidityMorning+"%");
        holder.mTvCoughAccounting.setText(enviroment.humidityNight+"%");
        // Only the last data row matches here. With 4 items, position 4 gets the bottom-rounded
        // background and no divider line.
        if( position == list.size() ){
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_222222_corners_bottom_10px);
            holder.mVLine.setVisibility(View.GONE);
        }else {
            holder.itemView.setBackgroundResource(R.color.color_222222);
            holder.mVLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null or empty list yields 0 rows, so the heading is hidden as well.
        return list ==null||list.size()<=0? 0 : list.size()+1;
    }

    private int getPosition(int position){
        // Position 0 never gets here, because the heading returns first. Every position p that
        // does arrive maps to p - 1.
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

        public DiseaseDateViewViewHolder(View itemView,boolean isItem) {
            super(itemView);
            // Without isItem the fields stay unbound and null.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
