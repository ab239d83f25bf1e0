/*
 * Shows report entries in a RecyclerView, one inflated row per item, and turns taps on a row's two
 * action labels into named RxBus events that carry the entry wrapped in a CommonEvent. The list is
 * typed generically, but every bound item is cast to ReportEntity, so callers must supply only
 * report entities. setData and addData replace or extend the list without notifying the view, so
 * the caller has to start the refresh itself. Row views are looked up once per holder through the
 * ButterKnife binding when the holder is created.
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

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.ReportEntity;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MyReportListAdapter<T> extends RecyclerView.Adapter<MyReportListAdapter<T>.ViewHolder> {

    Context mContext;
    private List<T> list = new ArrayList<>();

    public MyReportListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Keeps the caller's list object rather than copying it; a null list gives an item count of
     * zero.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * A null list is first replaced by a new empty list, so appending after setData(null) still
     * works.
     */
    public void addData(List<T> datas) {
        if (list == null)
            list = new ArrayList<>();
        list.addAll(datas);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_report_list, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A list entry that is not a ReportEntity fails here with a ClassCastException.
        final ReportEntity data = (ReportEntity) list.get(position);
        //只有最后一条显示line
        if (position == list.size() - 1) {
            holder.itemReportLine.setVisibility(View.VISIBLE);
        } else {
            holder.itemReportLine.setVisibility(View.GONE);
        }

        holder.itemReportCodeTv.setText("检测单号：" + data.getReprotCode());
        holder.itemReportDateTv.setText("送样日期：" + data.getSampleSendDate());
        //1已提交,2处理中,其余为处理完成
        if (data.getStatus() == 1) {
            holder.itemReportStatusTv.setText("已提交");
            // The status color is set in every branch so that a recycled row never keeps the color
            // of its previous item.
            holder.itemReportStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_e7882b));
        } else if (data.getStatus() == 2) {
            holder.itemReportStatusTv.setText("正在处理");
            holder.itemReportStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_e7882b));
        } else {
            holder.itemReportStatusTv.setText("处理完成");
            holder.itemReportStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_6fba2c));
        }

        // The listeners are replaced on every bind, so a click always posts the entry the row
        // shows now, not the entry it showed before it was recycled.
        holder.itemReportLookTv.setOnClickListener(v -> {
            RxBus.get().post("onClickItemLook", new CommonEvent(data));
        });

        holder.itemReportEvaluatTv.setOnClickListener(v -> {
            RxBus.get().post("onClickItemEvaluat", new CommonEvent(data));
        });

    }


    @Override
    public int getItemCount() {
        // The null check matters because setData can store null.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_report_code_tv)
        TextView itemReportCodeTv;
        @BindView(R.id.item_report_date_tv)
        TextView itemReportDateTv;
        @BindView(R.id.item_report_status_tv)
        TextView itemReportStatusTv;
        @BindView(R.id.item_report_look_tv)
        TextView itemReportLookTv;
        @BindView(R.id.item_report_evaluat_tv)
        TextView itemReportEvaluatTv;
        @BindView(R.id.item_report_line)
        View itemReportLine;

        /**
         * When isItem is false the binding is skipped and all view fields stay null;
         * onCreateViewHolder always passes true.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }

        }
    }

}
