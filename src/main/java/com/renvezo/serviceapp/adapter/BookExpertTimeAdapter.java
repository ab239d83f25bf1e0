/*
 * Lists bookable time slots, showing the slot whose type equals timeType as selected and greying
 * out unavailable slots, which get no click handling. Tapping an available slot stores its type in
 * timeType and posts it on the RxBus "bookExpertTimeOnClick" tag. It reuses the date row layout,
 * and setData or addData need a caller-side notify to show.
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
import com.renvezo.serviceapp.entity.BookAnsExpertTimeEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements must be BookAnsExpertTimeEntity, since onBindViewHolder casts each one.
 */
public class BookExpertTimeAdapter<T> extends RecyclerView.Adapter<BookExpertTimeAdapter<T>.ViewHolder> {
    private List<T> list = new ArrayList<>();
    Context mContext;
    /**
     * Starts at 0 until setTimeType or a tap changes it, so a slot with type 0 is selected at
     * first.
     */
    private int timeType;

    public BookExpertTimeAdapter(Context context) {
        this.mContext = context;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setData(List<T> datas) {
        this.list = datas;
    }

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
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_expert_date_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BookAnsExpertTimeEntity dto = (BookAnsExpertTimeEntity) list.get(position);
        // The name is set before the availability branch, so every row shows it either way.
        holder.bookExpertDateTimeTv.setText(dto.getTimeName());
        if (dto.isAvailable()) {
            holder.bookExpertDateTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_555555));
            holder.bookExpertDateTimeTv.setBackgroundResource(R.drawable.selector_book_date_time);
            if (timeType == dto.getTimeType()) {
                holder.bookExpertDateTimeTv.setSelected(true);
            } else {
                holder.bookExpertDateTimeTv.setSelected(false);
            }
            holder.bookExpertDateTimeTv.setOnClickListener(v -> {
                // Only the field changes; highlights move once the caller rebinds the rows.
                timeType = dto.getTimeType();
                RxBus.get().post("bookExpertTimeOnClick", timeType);
            });
        } else {
            holder.bookExpertDateTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.bookExpertDateTimeTv.setBackgroundResource(R.drawable.shape_rectangle_bg_e5e5e5_corners_10px);
            // Clearing the listener keeps a holder recycled from an available row from staying
            // clickable.
            holder.bookExpertDateTimeTv.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_expert_date_time_tv)
        TextView bookExpertDateTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
