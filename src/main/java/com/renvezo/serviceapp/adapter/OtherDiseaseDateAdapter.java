/*
 * Renders a table of disease rates by batch. Row 0 is a header with the day-age and feed-day
 * titles and one column per disease name, taken from the first entry. Each later row shows one
 * batch's ages and each disease's share of that batch's pig count. The item count is the list size
 * plus one, and positions map back so that both row 0 and row 1 read index 0. Disease cells are
 * built at bind time as a 1px divider plus a 200px TextView, after the row's content layout is
 * cleared. setList replaces the data and refreshes the whole table.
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

public class OtherDiseaseDateAdapter<T> extends BaseRecyclerAdapter<OtherDiseaseDateAdapter.DiseaseDateViewViewHolder> {
    /**
     * Entries are cast to PigDisease at bind time, so the list must hold only that type.
     */
    List<T> list;
    /**
     * Fractions of the screen width minus 30dp of margins, recomputed whenever a holder is
     * created.
     */
    int firstColumnWidth;
    int secondColumnWidth;
    int thirdColumnWidth;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder has been
     * created.
     */
    Context mContext;

    public void setList(List<T> diseases) {
        this.list = diseases;
        notifyDataSetChanged();
    }

    @Override
    public DiseaseDateViewViewHolder getViewHolder(View view) {
        // Holders built here skip the ButterKnife binding, so their view fields stay null.
        return new DiseaseDateViewViewHolder(view, false);
    }

    @Override
    public DiseaseDateViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        mContext = parent.getContext();

        int magins = SizeUtils.dp2px(mContext, 30.0F);
        // Example: a 1080px screen at density 3 gives 90px of margins and width 990, so the
        // columns are 198, 247 (from 247.5) and 272 (from 272.25).
        double width = ScreenUtils.getScreenWidth(mContext) - magins;
        firstColumnWidth = (int) (width * 0.2);
        secondColumnWidth = (int) (width * 0.25);
        thirdColumnWidth = (int) (width * 0.275);
        Logger.e("C=" + thirdColumnWidth);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_disease_horizontal, parent, false);
        return new DiseaseDateViewViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(DiseaseDateViewViewHolder holder, int position, boolean hasMoreData) {
        // Both label columns get a fixed 200px width at full row height on every bind.
        LinearLayout.LayoutParams diseasePramas = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.mTvDaysAge.setLayoutParams(diseasePramas);
        LinearLayout.LayoutParams TreatmentsParams = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.mTvFeedDays.setLayoutParams(TreatmentsParams);
        // Rows are recycled, so without this clear, cells from the previous row would stay and the
        // columns would pile up.
        holder.mLlContent.removeAllViews();

        // 第0行是表头，其余行对应数据的前一项
        int dataPosition = getPosition(position);
        // Example: position 3 reads index 2, while position 1 reads index 0 just like the header.
        PigDisease pigDisease = (PigDisease) list.get(dataPosition);
        // A null entry returns after the cells have been cleared, so the two labels keep the text
        // from the holder's previous use.
        if (pigDisease == null) {
            return;
        }

        //猪只数量
        double nums = pigDisease.pigNum;
        //表头
        if (position == 0) {

            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_434343_corners_top_10px);
            holder.mVLine.setVisibility(View.VISIBLE);

            holder.mTvDaysAge.setText(mContext.getResources().getString(R.string.days_age));
            holder.mTvFeedDays.setText(mContext.getResources().getString(R.string.feed_days));

            // Without details, the header shows only the two column titles.
            if (pigDisease.detail == null || pigDisease.detail.size() <= 0) {
                return;
            }

            for (int j = 0; j < pigDisease.detail.size(); j++) {//疾病名称
                View v = new View(mContext);
                v.setBackgroundResource(R.color.color_666666);
                v.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                holder.mLlContent.addView(v);

                TextView textView = new TextView(mContext);
                textView.setText("0");
                Logger.e("C=" + thirdColumnWidth);
                textView.setLayoutParams(new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(StringUtils.nullToEmpty(pigDisease.detail.get(j).diseaseName));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_a9abae));
                holder.mLlContent.addView(textView);
            }
            // The header ends here, so it never reaches the percentage cells below.
            return;
        } else if (position == list.size()) {

            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_222222_corners_bottom_10px);
            holder.mVLine.setVisibility(View.GONE);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_222222);

            holder.mVLine.setVisibility(View.VISIBLE);
        }

        // Appending an empty string turns the numeric fields into text.
        holder.mTvDaysAge.setText(pigDisease.batchDayAge + "");
        holder.mTvFeedDays.setText(pigDisease.batchFeedDay + "");

        if (pigDisease.detail == null || pigDisease.detail.size() <= 0) {
            return;
        }

        for (int j = 0; j < pigDisease.detail.size(); j++) {//疾病比例
            View v = new View(mContext);
            v.setBackgroundResource(R.color.color_666666);
            v.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.mLlContent.addView(v);

            TextView textView = new TextView(mContext);
            textView.setText("0");
            Logger.e("C=" + thirdColumnWidth);
            textView.setLayoutParams(new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // A pig count of zero or less, or a disease count of zero, shows 0% and avoids
            // dividing by the pig count.
            if (nums <= 0 || pigDisease.detail.get(j).num == 0) {
                textView.setText(StringUtils.nullToEmpty("0%"));
            } else {
                // Example: num 3 with pigNum 40 gives 3.0 / 40 × 100 = 7.5, which
                // AppUtils.objectRetention formats before the percent sign is added.
                double numsResult = pigDisease.detail.get(j).num * 1.0 / nums * 100;
                textView.setText(AppUtils.objectRetention(numsResult) + "%");
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_a9abae));
            holder.mLlContent.addView(textView);
        }

    }

    @Override
    public int getAdapterItemCount() {
        // An empty or null list gives zero rows, including no header. Three entries give four
        // rows.
        return list != null && list.size() > 0 ? list.size() + 1 : 0;
    }

    private int getPosition(int position) {
        return position == 0 ? 0 : position - 1;
    }

    static class DiseaseDateViewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_days_age)
        TextView mTvDaysAge;
        @BindView(R.id.tv_feed_days)
        TextView mTvFeedDays;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.v_line)
        View mVLine;


        /**
         * Only holders created through onCreateViewHolder pass true and get their views bound.
         */
        public DiseaseDateViewViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
