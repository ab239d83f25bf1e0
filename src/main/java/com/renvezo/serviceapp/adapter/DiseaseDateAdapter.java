/*
 * Shows a table of disease figures with a header row followed by one row per PigDisease entry. The
 * header holds two fixed titles and one cell per disease name. Each later row shows a batch's day
 * age, its feed days and each disease's count as a percentage of the pig count.
 * getAdapterItemCount adds one header row to the list size, and getPosition maps adapter positions
 * back to list indexes. onCreateViewHolder computes the column widths into fields that
 * onBindViewHolder reads, so binding relies on at least one holder having been created. Each bind
 * rebuilds the row's disease cells from scratch in mLlContent.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigDisease;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ScreenUtils;
import com.renvezo.serviceapp.utils.SizeUtils;
import com.renvezo.serviceapp.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DiseaseDateAdapter<T> extends BaseRecyclerAdapter<DiseaseDateAdapter.DiseaseDateViewViewHolder> {
    /**
     * Elements are cast to PigDisease when bound, so any other element type fails in
     * onBindViewHolder.
     */
    List<T> list;
    /**
     * Column widths in pixels, recomputed in every onCreateViewHolder call from the screen width
     * minus 30dp of side margins.
     */
    int daysAgeWidth;
    int feedDaysWidth;
    int contentWidth;
    /**
     * Taken from the parent in onCreateViewHolder and used for resources, colours and new cells
     * during binding.
     */
    Context mContext;

    /**
     * Replaces the whole list and redraws every row, including the header, which derives from the
     * first entry.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DiseaseDateViewViewHolder getViewHolder(View view) {
        // The holder is built with bindView false, so its view fields are left unset.
        return new DiseaseDateViewViewHolder(view, false);
    }

    @Override
    public DiseaseDateViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        // Example: if dp2px turns 30dp into 90px on a 1080px screen, screenWidth is 990, giving
        // widths of 198, 247 (from 247.5) and 272 (from 272.25).
        int margins = SizeUtils.dp2px(mContext,15 * 2);
        int screenWidth = ScreenUtils.getScreenWidth(mContext) - margins;
        daysAgeWidth = (int) (screenWidth * 0.2);
        feedDaysWidth = (int) (screenWidth * 0.25);
        contentWidth = (int) (screenWidth * 0.275);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_disease_horizontal, parent, false);
        return new DiseaseDateViewViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(DiseaseDateViewViewHolder holder, int position, boolean isItem) {
        // The fixed columns get their widths on every bind, because the sizes come from fields
        // rather than from the layout file.
        LinearLayout.LayoutParams daysAgeLayoutParams = new LinearLayout.LayoutParams(daysAgeWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.mTvDaysAge.setLayoutParams(daysAgeLayoutParams);
        LinearLayout.LayoutParams feedDaysLayoutParams = new LinearLayout.LayoutParams(feedDaysWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.mTvFeedDays.setLayoutParams(feedDaysLayoutParams);
        // A recycled holder still has the cells of the row it showed before, so they are cleared
        // before new ones are added.
        holder.mLlContent.removeAllViews();
        // Positions 0 and 1 both map to index 0, so the header takes its disease names from the
        // same entry that fills the first data row.
        int dataPosition = getPosition(position);
        PigDisease bean = (PigDisease) this.list.get(dataPosition);
        // A null entry stops after the clearing, leaving the row without disease cells.
        if (bean == null) {
            return;
        }
        // The pig count is the divisor for every percentage in this row.
        double a = bean.pigNum;//除数
        // Row 0 is the header, with a rounded top background and two titles from string resources.
        if (position == 0) {
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_434343_corners_top_10px);
            holder.mVLine.setVisibility(View.VISIBLE);
            holder.mTvDaysAge.setText(mContext.getResources().getString(R.string.days_age));
            holder.mTvFeedDays.setText(mContext.getResources().getString(R.string.feed_days));
            // Each detail entry gives a 1px divider followed by a name cell, so the header's
            // column order follows the detail order of list[0].
            if (bean.detail != null && bean.detail.size() > 0) {
                for (int i = 0; i < bean.detail.size(); i++) {
                    View vLine = new View(mContext);
                    vLine.setBackgroundResource(R.color.color_666666);
                    vLine.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
                    holder.mLlContent.addView(vLine);
                    TextView tvDiseaseName = new TextView(mContext);
                    Logger.e("C=" + contentWidth);
                    tvDiseaseName.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                    tvDiseaseName.setMaxLines(1);
                    tvDiseaseName.setGravity(Gravity.CENTER);
                    tvDiseaseName.setEllipsize(TextUtils.TruncateAt.END);
                    tvDiseaseName.setText(StringUtils.nullToEmpty(bean.detail.get(i).diseaseName));
                    tvDiseaseName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a9abae));
                    holder.mLlContent.addView(tvDiseaseName);
                }
            }
        } else {
            //最后一个
            if (position == list.size()) {
                // The count is list.size() + 1, so list.size() is the last position; with 3
                // entries, positions run 0–3, and row 3 gets the rounded bottom and hides its
                // divider.
                holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_222222_corners_bottom_10px);
                holder.mVLine.setVisibility(View.GONE);
            } else {
                holder.itemView.setBackgroundResource(R.color.color_222222);
                holder.mVLine.setVisibility(View.VISIBLE);
            }

            // The numbers are turned into text by concatenating them with an empty string.
            holder.mTvDaysAge.setText(bean.batchDayAge + "");
            holder.mTvFeedDays.setText(bean.batchFeedDay + "");
            if (bean.detail != null && bean.detail.size() > 0) {
                for (int i = 0; i < bean.detail.size(); i++) {

                    // The data cells repeat the header's divider and width pattern, so columns
                    // line up only if every entry's detail list has the same order and length.
                    View vLine = new View(mContext);
                    vLine.setBackgroundResource(R.color.color_666666);
                    vLine.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
                    holder.mLlContent.addView(vLine);

                    TextView tvDiseaseName = new TextView(mContext);
                    Logger.e("C=" + contentWidth);
                    tvDiseaseName.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                    tvDiseaseName.setMaxLines(1);
                    tvDiseaseName.setGravity(Gravity.CENTER);
                    tvDiseaseName.setEllipsize(TextUtils.TruncateAt.END);
                    // Dividing only when the pig count is positive and the disease count is
                    // nonzero avoids a zero divisor; e.g. num 3 and pigNum 40 gives c = 3 / 40 *
                    // 100 = 7.5 before formatting.
                    if (a > 0 && bean.detail.get(i).num != 0) {
                        double b = bean.detail.get(i).num;//被除数
                        double c = (b * 1.0) / a * 100;
                        Logger.e(bean.detail.get(i).num + "----a----");
                        Logger.e(a + "---b-----");
                        Logger.e(c + "-----c---");
                        tvDiseaseName.setText(AppUtils.objectRetention(c) + "%");
                    } else {
                        tvDiseaseName.setText(StringUtils.nullToEmpty("0%"));
                    }
                    tvDiseaseName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a9abae));
                    holder.mLlContent.addView(tvDiseaseName);
                }
            }
        }
    }


    @Override
    public int getAdapterItemCount() {
        // One extra slot holds the header row, while a null or empty list gives 0, so no header
        // appears without data.
        return list != null && list.size() > 0 ? list.size() + 1 : 0;
    }

    /**
     * The fields are filled by ButterKnife only when the holder is created with bindView true.
     */
    static class DiseaseDateViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_days_age)
        TextView mTvDaysAge;
        @BindView(R.id.tv_feed_days)
        TextView mTvFeedDays;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.v_line)
        View mVLine;

        public DiseaseDateViewViewHolder(View itemView, boolean bindView) {
            super(itemView);
            if (bindView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shifts data rows back by one to skip the header; e.g. position 0 gives 0, 1 gives 0 and 2
     * gives 1.
     */
    private int getPosition(int position) {
        return position == 0 ? 0 : position - 1;
    }
}
