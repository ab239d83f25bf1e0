/*
 * Shows per-batch statistics rows under sticky headers in a refreshable RecyclerView. setList and
 * addList change the data and redraw everything. Item rows show batch code, name, feed conversion
 * and mortality; taps post the row's Analysis item on RxBus under "PressBatchItemClick".
 * getHeaderId groups rows by batchId. The header holder shows the batchName of the row it is bound
 * for. Elements are cast to Analysis, so T must be that type.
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

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.Analysis;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAnalysisAdapter<T> extends BaseRecyclerAdapter<StatisticsAnalysisAdapter.StatisticsAnalysisViewHolder>
        implements StickyRecyclerHeadersAdapter<StatisticsAnalysisAdapter.StatisticsAnalysisTitleViewHolder> {
    /**
     * Assigned from the parent view whenever a row holder is created, so it stays null until the
     * first row is inflated.
     */
    Context mContext;
    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // Creates the backing list if setList left it null, so rows can be appended before any
        // list is set.
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public StatisticsAnalysisViewHolder getViewHolder(View view) {
        // Holders built here skip binding, so their text views stay null.
        return new StatisticsAnalysisViewHolder(view, false);
    }

    @Override
    public StatisticsAnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_statistics_analysis, parent, false);
        StatisticsAnalysisViewHolder vh = new StatisticsAnalysisViewHolder(view, true);
        return vh;
    }


    @Override
    public void onBindViewHolder(StatisticsAnalysisViewHolder holder, final int i, boolean isItem) {
        // Returns early on an empty or null list, leaving the holder's previous text in place.
        if (list == null || list.size() == 0) return;
        Analysis item = (Analysis) list.get(i);
        if (item == null) return;

        holder.mTvDate.setText(StringUtils.nullToEmpty(item.batchCode));
        holder.mTvPiggery.setText(StringUtils.nullToEmpty(item.batchName));
        holder.mTvFeedConversionRate.setText(StringUtils.nullToEmpty(AppUtils.objectRetention(item.feedMeatRate)));

        // Mortality stays 0 when entranceNum is 0, which avoids dividing by zero.
        double mortality = 0.0;
        if (item.entranceNum != 0)
            mortality = (item.deathNum * 1.0 / item.entranceNum * 1.0) * 100;

        // Shows the rate followed by the raw death count in parentheses.
        holder.mTvMortalityRate.setText(AppUtils.objectRetention(mortality) + "%（" + item.deathNum + "头）");
        // The listener captures this bind's item, so a recycled row reports its current batch.
        holder.itemView.setOnClickListener(view -> {
            CommonItemEvent<Analysis> event = new CommonItemEvent<>();
            event.event = item;
            RxBus.get().post("PressBatchItemClick", event);
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public long getHeaderId(int position) {
        // -1 covers a null or empty list, a position past the end, and a null item.
        if (list == null || list.size() == 0) return -1;
        if (position >= list.size()) return -1;
        T item = list.get(position);
        if (item == null) return -1;
        // Rows next to each other with the same batchId share one sticky header.
        return ((Analysis) item).batchId;
    }

    @Override
    public StatisticsAnalysisAdapter.StatisticsAnalysisTitleViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics_analysis_title, parent, false);
        StatisticsAnalysisTitleViewHolder vh = new StatisticsAnalysisTitleViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(StatisticsAnalysisAdapter.StatisticsAnalysisTitleViewHolder holder, int i) {
        if (list == null || list.size() == 0) return;
        // Reads the row at this position; the header text comes from that row's batchName.
        Analysis item = (Analysis) list.get(i);
        // A null item or empty batchName leaves whatever text the header view already had.
        if (item != null && !TextUtils.isEmpty(item.batchName)) {
            holder.mTvYeah.setText(item.batchName);
        }
    }

    static class StatisticsAnalysisViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_piggery)
        TextView mTvPiggery;
        @BindView(R.id.tv_feed_conversion_rate)
        TextView mTvFeedConversionRate;
        @BindView(R.id.tv_mortality_rate)
        TextView mTvMortalityRate;

        /**
         * Only holders created with true get their four text views bound.
         */
        public StatisticsAnalysisViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

    static class StatisticsAnalysisTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_yeah)
        TextView mTvYeah;

        /**
         * The flag works the same way as in the row holder: when it is false, mTvYeah is not
         * bound.
         */
        public StatisticsAnalysisTitleViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
