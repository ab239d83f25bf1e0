/*
 * Renders a row of bookable dates, greying out unavailable ones and highlighting the one equal to
 * selectDate. Tapping an available date stores it as the new selection and posts it on the RxBus
 * "bookExpertDateOnClick" tag. setData and addData change only the backing list, so the caller
 * must call a notify method for the screen to change.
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

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.RangeDateEntity;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements must be RangeDateEntity, since onBindViewHolder casts each one.
 */
public class BookExpertDateAdapter<T> extends RecyclerView.Adapter<BookExpertDateAdapter<T>.ViewHolder> {
    private List<T> list = new ArrayList<>();
    Context mContext;
    private String selectDate;

    public BookExpertDateAdapter(Context context) {
        this.mContext = context;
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

    /**
     * Takes effect on the next bind; rows already shown are not refreshed by this call.
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_expert_date_time, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RangeDateEntity dto = (RangeDateEntity) list.get(position);
        if (dto.isAvailable()) {
            holder.bookExpertDateTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_555555));
            holder.bookExpertDateTimeTv.setBackgroundResource(R.drawable.selector_book_date_time);
            // TextUtils.equals handles null, so while selectDate is null only a row whose date is
            // also null is marked selected.
            if (TextUtils.equals(selectDate, dto.getDate())) {
                holder.bookExpertDateTimeTv.setSelected(true);
            } else {
                holder.bookExpertDateTimeTv.setSelected(false);
            }
            // Only available dates get a listener; an unavailable cell has any listener from a
            // recycled holder cleared.
            holder.bookExpertDateTimeTv.setOnClickListener(v -> {
                // The new selection is stored but no rows are rebound here, so the highlight moves
                // only when the caller refreshes the list.
                selectDate = dto.getDate();
                RxBus.get().post("bookExpertDateOnClick", selectDate);
            });
        } else {
            holder.bookExpertDateTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.bookExpertDateTimeTv.setBackgroundResource(R.drawable.shape_rectangle_bg_e5e5e5_corners_10px);
            holder.bookExpertDateTimeTv.setOnClickListener(null);
        }
        Logger.e(dto.getDate());
        // With a null or empty date, the text is not set on this bind.
        if (!TextUtils.isEmpty(dto.getDate())) {
            String[] split = dto.getDate().split("-");
            // The date is split on '-' and its second and third parts become month and day, so a
            // value "a-b-c" shows as "b月c日"; fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            holder.bookExpertDateTimeTv.setText(split[1] + "月" + split[2] + "日");
        }
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_expert_date_time_tv)
        TextView bookExpertDateTimeTv;

        public ViewHolder(View itemView, boolean bind) {
            super(itemView);
            if (bind)
                ButterKnife.bind(this, itemView);
        }
    }
}
