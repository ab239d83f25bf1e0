/*
 * Feeds a RecyclerView list of monitoring entries, where each row shows a picture chosen at random
 * from drawable resources and the entry's name. Callers hand in data through setList, which
 * replaces the list and redraws every row. onCreateViewHolder inflates each row and keeps the
 * parent's Context for the Glide image load done when binding. A view holder binds its views
 * through ButterKnife only when it is built with the flag set.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.FarmMonitor;
import com.renvezo.serviceapp.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MonitorAdapter<T> extends BaseRecyclerAdapter<MonitorAdapter.VideoViewViewHolder> {

    List<T> list;
    Context mContext;
    int cycleIndex = 0;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MonitorAdapter.VideoViewViewHolder getViewHolder(View view) {
        return new MonitorAdapter.VideoViewViewHolder(view, false);
    }

    @Override
    public MonitorAdapter.VideoViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean
            isItem) {
        // onBindViewHolder needs this Context for Glide, so binding relies on at least one holder
        // having been created first.
        mContext = parent.getContext();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_monitor,
                parent, false);
        return new MonitorAdapter.VideoViewViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(MonitorAdapter.VideoViewViewHolder holder, int position, boolean
            isItem) {
        // Every element is cast to FarmMonitor whatever T is, so a list of another type fails here
        // with ClassCastException.
        FarmMonitor farmMonitor = (FarmMonitor) list.get(position);
        if (farmMonitor == null) {
            return;
        }

        // Math.random() is below 1, so the product truncates to 0 or 1 with equal chance. For
        // example, 0.73 * 2 = 1.46 becomes 1, which selects the second farm drawable.
        int resourceId = (int) (Math.random() * 2);
        switch (resourceId) {
            case 0:
                resourceId = R.drawable.ic_farm_1;
                break;
            case 1:
                resourceId = R.drawable.ic_farm_2;
                break;
            case 2:
                resourceId = R.drawable.ic_farm_3;
                break;
            default:
                cycleIndex++;
                if (cycleIndex > 2) {
                    cycleIndex = 0;
                }
                break;
        }
        // Disk caching is turned off for this load, so Glide writes no disk copy of the image.
        Glide.with(mContext).load(resourceId).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder
                .mIvIcon);
        holder.mTvName.setText(StringUtils.nullToEmpty(farmMonitor.name));
    }

    @Override
    public int getAdapterItemCount() {
        // Until setList supplies a list, the adapter reports zero rows instead of failing.
        return list == null ? 0 : list.size();
    }


    static class VideoViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public VideoViewViewHolder(View itemView, boolean isButterKnifeInit) {
            super(itemView);
            // Only holders made in onCreateViewHolder pass true here. getViewHolder passes false,
            // which leaves both view fields null.
            if (isButterKnifeInit) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
