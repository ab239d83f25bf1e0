/*
 * Lists pig event records in a RecyclerView, grouped under sticky headers by batch. Callers
 * replace the data with setList or append more with addList, and both redraw every row. Each row
 * maps the event type and deletion flag to labels and colours, and a click posts the record and
 * its position on RxBus. getHeaderId turns a record's batch code into a non-negative id, so
 * records with the same code share a header id. onBindHeaderViewHolder fills each header from the
 * record at that position.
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
import com.renvezo.serviceapp.entity.PigEventRecordList;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class OutputRecordingAdapter<T> extends BaseRecyclerAdapter<OutputRecordingAdapter
        .DrecordingViewHolder> implements StickyRecyclerHeadersAdapter<OutputRecordingAdapter
        .DrecordingTitleViewHolder> {

    List<T> list;
    Context mContext;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and creates an ArrayList when none is set. A list given to
     * setList must therefore accept addAll, and a null argument throws from addAll.
     */
    public void addList(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public OutputRecordingAdapter.DrecordingViewHolder getViewHolder(View view) {
        return new OutputRecordingAdapter.DrecordingViewHolder(view, false);
    }

    @Override
    public OutputRecordingAdapter.DrecordingViewHolder onCreateViewHolder(ViewGroup parent,
                                                                          int viewType, boolean isItem) {
        // Kept for the colour lookups in onBindViewHolder.
        mContext = parent.getContext();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_output_recording, parent, false);
        return new OutputRecordingAdapter.DrecordingViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(OutputRecordingAdapter.DrecordingViewHolder holder, final int
            position, boolean isItem) {
        // Elements are cast to PigEventRecordList, so T must be that type.
        final PigEventRecordList pigEventRecordList = (PigEventRecordList) list.get(position);
        if (pigEventRecordList == null) {
            return;
        }
        // Event types 1 to 4 map to fixed labels, and any other type leaves the name empty.
        String event = "";
        if (pigEventRecordList.eventType == 1) {
            event = "进猪";
        } else if (pigEventRecordList.eventType == 2) {
            event = "称猪";
        } else if (pigEventRecordList.eventType == 3) {
            event = "死亡";
        } else if (pigEventRecordList.eventType == 4) {
            event = "卖猪";
        }

        holder.mTvName.setText(StringUtils.nullToEmpty(event));
        holder.mTvTime.setText(StringUtils.nullToEmpty(pigEventRecordList.eventDate));
        // num is turned into text by concatenation with an empty string.
        holder.mTvWeight.setText(StringUtils.nullToEmpty(pigEventRecordList.num + ""));
        holder.mTvUserName.setText(StringUtils.nullToEmpty(pigEventRecordList.createUserName));

        // The lambda captures the position as it was at bind time, and RxBus delivers the event to
        // subscribers of the "OutputRecordingItmeClick" tag.
        holder.itemView.setOnClickListener(v -> {
            CommonItemEvent commonItemEvent = new CommonItemEvent();
            commonItemEvent.event = pigEventRecordList;
            commonItemEvent.position = position;
            RxBus.get().post("OutputRecordingItmeClick", commonItemEvent);
        });

        // Any non-zero flag makes the flag view visible. Flags 4, 5, 6 and 1 get labels, other
        // non-zero values show empty text, and flag 0 hides the view.
        if (pigEventRecordList.deletedFlag != 0) {
            holder.mTvFlag.setVisibility(View.VISIBLE);
            if (pigEventRecordList.deletedFlag == 4) {
                holder.mTvFlag.setText("已修改");
            } else if (pigEventRecordList.deletedFlag == 5) {
                holder.mTvFlag.setText("已取消");
            } else if (pigEventRecordList.deletedFlag == 6) {
                holder.mTvFlag.setText("已退回");
            } else if (pigEventRecordList.deletedFlag == 1) {
                holder.mTvFlag.setText("已删除");
            } else {
                holder.mTvFlag.setText("");
            }
        } else {
            holder.mTvFlag.setVisibility(View.GONE);
        }

        // Only flag 1 switches all four texts to color_f9443f. Every other flag restores the
        // default colours, which a recycled holder needs after it has shown a flag-1 row.
        if (pigEventRecordList.deletedFlag == 1) {
            int color = mContext.getResources().getColor(R.color.color_f9443f);
            holder.mTvTime.setTextColor(color);
            holder.mTvUserName.setTextColor(color);
            holder.mTvName.setTextColor(color);
            holder.mTvWeight.setTextColor(color);
        } else {
            holder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.mTvUserName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.color_c3c3c3));
            holder.mTvWeight.setTextColor(mContext.getResources().getColor(R.color.color_c3c3c3));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public long getHeaderId(int i) {
        // Returns -1 for an empty list, an index past the end, a null element or an empty batch
        // code.
        if (list == null || list.size() == 0) {
            return -1L;
        }
        if (i >= list.size()) {
            return -1L;
        }
        PigEventRecordList titleData = (PigEventRecordList) list.get(i);
        if (titleData == null) {
            return -1L;
        }
        if (TextUtils.isEmpty(titleData.batchCode)) {
            return -1L;
        }
        // The int hash is widened to long before negation, so a hash of -17 gives id 17.
        // Integer.MIN_VALUE becomes 2147483648 instead of staying negative.
        long fid = titleData.batchCode.hashCode();
        //转换为正数
        if (fid < 0) {
            return -fid;
        } else {
            return fid;
        }
    }

    @Override
    public OutputRecordingAdapter.DrecordingTitleViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_output_recording_title, parent, false);
        // Header holders are created with binding enabled, so their view fields are set.
        return new OutputRecordingAdapter.DrecordingTitleViewHolder(rootView, true);
    }

    @Override
    public void onBindHeaderViewHolder(OutputRecordingAdapter.DrecordingTitleViewHolder holder, int position) {
        // If the list is unset or empty, the header keeps whatever text it already had.
        if (list == null || list.size() == 0) {
            return;
        }
        PigEventRecordList titleData = (PigEventRecordList) list.get(position);
        if (titleData == null) {
            return;
        }
        holder.mTvBatch.setText(StringUtils.nullToEmpty(titleData.batchCode));
        holder.mTvName.setText(StringUtils.nullToEmpty(titleData.batchName));
    }


    static class DrecordingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_userName)
        TextView mTvUserName;
        @BindView(R.id.tv_flag)
        TextView mTvFlag;

        public DrecordingViewHolder(View itemView, boolean isButterKnifeInit) {
            super(itemView);
            // Binding happens only when the flag is true, so holders from getViewHolder keep null
            // view fields.
            if (isButterKnifeInit) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    static class DrecordingTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_batch)
        TextView mTvBatch;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public DrecordingTitleViewHolder(View itemView, boolean isButterKnifeInit) {
            super(itemView);
            if (isButterKnifeInit) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
