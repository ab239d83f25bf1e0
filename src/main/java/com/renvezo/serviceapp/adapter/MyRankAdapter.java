/*
 * Shows a fixed four-row ranking table built from a single RankEntity: daily gain, intake, feed
 * conversion rate and mortality rate. setData stores the object and redraws. The row count is four
 * whenever data is set and zero otherwise. Each row's position picks which metric's rank, own,
 * average and best-of-top-five values are formatted into that row's text views.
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
import com.renvezo.serviceapp.entity.RankEntity;

import java.util.List;

public class MyRankAdapter<T> extends BaseRecyclerAdapter<MyRankAdapter.RankViewHolder> {
    /**
     * This is held as Object and cast to RankEntity on every bind, so setData must receive a
     * RankEntity or null.
     */
    Object rankData;
    List<T> list;
    Context mContext;

    public void setData(Object data) {
        this.rankData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyRankAdapter.RankViewHolder getViewHolder(View view) {
        return new MyRankAdapter.RankViewHolder(view, false);
    }

    @Override
    public MyRankAdapter.RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean
            isItem) {
        // Stored for the resource lookups of the row titles in onBindViewHolder.
        mContext = parent.getContext();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_my_rank, parent,
                false);
        return new MyRankAdapter.RankViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(MyRankAdapter.RankViewHolder holder, int position, boolean isItem) {

        // This null case does not arise through normal binding, because the row count is zero
        // while rankData is null.
        RankEntity rankEntity = (RankEntity) rankData;
        if (rankEntity == null) {
            return;
        }

        // Row order is fixed by position: 0 is daily gain, 1 intake, 2 feed conversion rate and 3
        // mortality rate. Any other position sets nothing.
        if (position == 0) {
            holder.mTvTitle.setText(mContext.getResources().getString(R.string.daily_gain));
            // Concatenating with an empty string turns the rank into its decimal text.
            holder.mTvRank.setText("" + rankEntity.rankDailyGainWeight);
            // Values get two decimals and the suffix 克, so 512.345 becomes "512.35克".
            // String.format uses the default locale, so the decimal separator can differ by
            // device.
            holder.mTvMine.setText("" + String.format("%.2f",
                    rankEntity.ownDailyGainWeight) + "克");
            holder.mTvAverage.setText("" + String.format("%.2f",
                    rankEntity.avgDailyGainWeight) + "克");
            holder.mTvBestOfTheTop5.setText("" + String.format("%.2f",
                    rankEntity.bestDailyGainWeight) + "克");
        } else if (position == 1) {
            holder.mTvTitle.setText(mContext.getResources().getString(R.string.Intake));
            holder.mTvRank.setText("" + rankEntity.rankFeedNum);
            holder.mTvMine.setText("" + String.format("%.2f",
                    rankEntity.ownFeedNum) + "克");
            holder.mTvAverage.setText("" + String.format("%.2f",
                    rankEntity.avgFeedNum) + "克");
            holder.mTvBestOfTheTop5.setText("" + String.format("%.2f",
                    rankEntity.bestFeedNum) + "克");
        } else if (position == 2) {
            holder.mTvTitle.setText(mContext.getResources().getString(R.string.feed_conversion_rate));
            holder.mTvRank.setText("" + rankEntity.rankFeedMeatRate);
            // The conversion rate gets two decimals and no unit suffix.
            holder.mTvMine.setText("" + String.format("%.2f", rankEntity.ownFeedMeatRate));
            holder.mTvAverage.setText("" + String.format("%.2f",
                    rankEntity.avgFeedMeatRate));
            holder.mTvBestOfTheTop5.setText("" + String.format("%.2f",
                    rankEntity.bestFeedMeatRate));
        } else if (position == 3) {
            holder.mTvTitle.setText(mContext.getResources().getString(R.string.mortality_rate));
            holder.mTvRank.setText("" + rankEntity.rankDeathRate);
            // Death rates are scaled by 100 and shown as a percentage, so 0.025 becomes "2.50%".
            holder.mTvMine.setText("" + String.format("%.2f", rankEntity.ownDeathRate * 100) +
                    "%");
            holder.mTvAverage.setText("" + String.format("%.2f",
                    rankEntity.avgDeathRate * 100) + "%");
            holder.mTvBestOfTheTop5.setText("" + String.format("%.2f",
                    rankEntity.bestDeathRate * 100) + "%");
        }

    }

    @Override
    public int getAdapterItemCount() {
        // The count is four whenever any data is set, regardless of its content.
        return rankData == null ? 0 : 4;
    }


    static class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_rank)
        TextView mTvRank;
        @BindView(R.id.tv_mine)
        TextView mTvMine;
        @BindView(R.id.tv_average)
        TextView mTvAverage;
        @BindView(R.id.tv_best_of_the_top_5)
        TextView mTvBestOfTheTop5;

        public RankViewHolder(View itemView, boolean isButterKnifeInit) {
            super(itemView);
            if (isButterKnifeInit) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
