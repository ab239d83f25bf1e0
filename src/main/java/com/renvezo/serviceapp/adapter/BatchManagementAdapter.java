/*
 * Shows pig batches in a refreshable recycler list, each row displaying a batch code and name, and
 * posts the tapped batch on the RxBus "BatchEntity" tag. Callers replace or grow the list through
 * setList and addData, and both trigger a full refresh.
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
import com.renvezo.serviceapp.entity.PigBatch223;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * T is not checked: onBindViewHolder casts every element to PigBatch223, so other element types
 * fail at bind time.
 */
public class BatchManagementAdapter<T> extends BaseRecyclerAdapter<BatchManagementAdapter.BatchManagementViewHolder> {
    List<T> list;
    Context mContext;

    public void setList(List<T> list) {
        // The caller's list is kept by reference, so later changes made to it outside show up only
        // after another notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(T t) {
        // Creating the list on demand lets addData work before any setList, and also after
        // setList(null).
        if (list == null)
            list = new ArrayList<>();
        list.add(t);
        notifyDataSetChanged();
    }

    @Override
    public BatchManagementViewHolder getViewHolder(View view) {
        // Holders built here pass false and skip ButterKnife binding, so their text view fields
        // stay null; only holders from onCreateViewHolder are bound.
        return new BatchManagementViewHolder(view, false);
    }

    @Override
    public BatchManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_batch_management, parent, false);
        return new BatchManagementViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(BatchManagementViewHolder holder, int position, boolean isItem) {
        PigBatch223 batchEntity = (PigBatch223) list.get(position);
        // A null element returns early and leaves the holder's views as they were.
        if (batchEntity == null)
            return;
        holder.mTvBatchId.setText(StringUtils.nullToEmpty(batchEntity.getCode()));
        holder.mTvPiggery.setText(StringUtils.nullToEmpty(batchEntity.getName()));
        // The listener posts the batch object captured at this bind.
        holder.itemView.setOnClickListener(v -> RxBus.get().post("BatchEntity", batchEntity));
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static
    class BatchManagementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_batchId)
        TextView mTvBatchId;
        @BindView(R.id.tv_piggery)
        TextView mTvPiggery;

        public BatchManagementViewHolder(View view, boolean bind) {
            super(view);
            if (bind)
                ButterKnife.bind(this, view);
        }
    }
}
