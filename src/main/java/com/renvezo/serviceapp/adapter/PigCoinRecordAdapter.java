/*
 * Shows coin records as a numbered vertical timeline through a BaseRecyclerAdapter from the
 * refreshview library. Each list entry is cast to PigCoinsRecordSortEntity and becomes one row
 * with a date and a nested list of CoinsRecord. Each nested record is inflated into its own line
 * inside the row's container. Row colors cycle through twelve slots by position. getViewHolder
 * builds holders without binding their fields, while onCreateViewHolder inflates item rows and
 * binds them. Unlike PigCheckedAdapter, setData and addData refresh the whole list themselves.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.CoinsRecord;
import com.renvezo.serviceapp.entity.PigCoinsRecordSortEntity;
import com.renvezo.serviceapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PigCoinRecordAdapter<T> extends BaseRecyclerAdapter<PigCoinRecordAdapter.ViewHolder> {

    Context mContext;
    /**
     * Starts as null, and getAdapterItemCount treats null as zero rows.
     */
    List<T> list;

    public PigCoinRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference and then redraws every row.
     */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends, creating a list first if none was set. A full refresh follows, so rows already on
     * screen are rebound too. Passing null throws from addAll.
     */
    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public PigCoinRecordAdapter.ViewHolder getViewHolder(View view) {
        // Passes false, so no fields are bound. A holder made here would hold only nulls if it
        // reached onBindViewHolder.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passes true so the holder binds its fields. Attaching is left to the RecyclerView, while
        // the parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_coin_record, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // The T element is cast here, so anything other than PigCoinsRecordSortEntity throws.
        PigCoinsRecordSortEntity record = (PigCoinsRecordSortEntity) this.list.get(position);
        // The first row hides the line above its node so the timeline starts at the first entry.
        // Both branches are needed because holders are reused.
        if (position == 0) {
            holder.itemPigCoinTopLine.setVisibility(View.INVISIBLE);
        } else {
            holder.itemPigCoinTopLine.setVisibility(View.VISIBLE);
        }
        // Shows a 1-based number: position 4 evaluates as 4 + 1 = 5 and then "5". Appending the
        // empty string makes it text, so setText does not take the int as a resource id.
        holder.itemPigCoinPositonTv.setText(position + 1 + "");
        holder.itemPigCoinTimeTv.setText(StringUtils.nullToEmpty(record.createDate));
        // Each slot gives the current line, the top line, the number badge and the node one shared
        // color. Slots 10 and 11 repeat the colors of slots 0 and 1. Example: position 13 gives 13
        // % 12 = 1, which is the 41bed3 set.
        switch (position % 12)  {
            case 0:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_0074be));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_0074be));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                break;
            case 1:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_41bed3));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_41bed3));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                break;
            case 2:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_82c927));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_82c927));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_82c927);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_82c927);
                break;
            case 3:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_e9dc14));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_e9dc14));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_e9dc14);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_e9dc14);
                break;
            case 4:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_fa9528));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_fa9528));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_fa9528);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_fa9528);
                break;
            case 5:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ff3c37));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ff3c37));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_ff3c37);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_ff3c37);
                break;

            case 6:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f7357a));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f7357a));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_f7357a);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_f7357a);
                break;
            case 7:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f735b9));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f735b9));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_f735b9);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_f735b9);
                break;
            case 8:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_be35f7));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_be35f7));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_be35f7);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_be35f7);
                break;
            case 9:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_4c35f7));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_4c35f7));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_4c35f7);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_4c35f7);
                break;
            case 10:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_0074be));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_0074be));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                break;
            case 11:
                holder.itemPigCoinCurrentLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_41bed3));
                holder.itemPigCoinTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_41bed3));
                holder.itemPigCoinPositonTv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                holder.itemPigCoinNode.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                break;
        }

        // Clears the lines left by the record this holder showed before. Without it, a reused row
        // would keep the old lines and add the new ones after them.
        holder.itemPigCoinInfoLl.removeAllViews();
        // An empty nested list leaves the container empty, while a null one throws.
        for (int i = 0; i < record.list.size(); i++) {
            CoinsRecord coinsRecord = record.list.get(i);
            View childView = initCoinInfoView(coinsRecord.relevantName,coinsRecord.coins);
            holder.itemPigCoinInfoLl.addView(childView);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return (this.list == null) ? 0 : this.list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. When isItem is false nothing is bound
     * and every field stays null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_coin_top_line)
        View itemPigCoinTopLine;
        @BindView(R.id.item_pig_coin_positon_tv)
        TextView itemPigCoinPositonTv;
        @BindView(R.id.item_pig_coin_time_tv)
        TextView itemPigCoinTimeTv;
        @BindView(R.id.item_pig_coin_current_line)
        View itemPigCoinCurrentLine;
        @BindView(R.id.item_pig_coin_node)
        View itemPigCoinNode;
        @BindView(R.id.item_pig_coin_info_ll)
        LinearLayout itemPigCoinInfoLl;

        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 生成日志记录view
     */
    private View initCoinInfoView(String name, int money) {
        // Builds one line for a single coin record and returns it unattached for the caller to
        // add. Because the parent is null, the layout params declared on the layout's root are
        // dropped.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_pig_coin_record_event_info, null);
        // Both views are looked up in the inflated line itself, not in the row, so each line has
        // its own labels.
        TextView tvEventTitle = (TextView) view.findViewById(R.id.item_pig_coin_event_title_tv);
        TextView tvPigCoin = (TextView) view.findViewById(R.id.item_pig_coin_event_coin_tv);
        tvEventTitle.setText(StringUtils.nullToEmpty(name));
        // The amount goes between two fixed text fragments exactly as given, so zero or negative
        // amounts are shown unchanged.
        tvPigCoin.setText("打赏了" + money + "猪币");
        return view;
    }
}
