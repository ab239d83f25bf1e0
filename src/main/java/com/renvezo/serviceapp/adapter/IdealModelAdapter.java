/*
 * Shows an ideal growth model as a header card followed by a table. Position 0 uses the head
 * layout and shows the texts passed to showCurrIdealInfo and showCurrPigger, plus a clickable
 * piggery area. Position 1 is the table heading, and positions 2 to n+1 show ModelEntity rows
 * taken from list. A click on the piggery area reaches onItemClick through RVViewHolder, and is
 * then forwarded to the OnBatchItemClickListener set by the caller.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.ModelEntity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.view.RVViewHolder;

import java.util.List;

public class IdealModelAdapter<T> extends BaseRecyclerAdapter<RVViewHolder> implements RVViewHolder.OnItemClickListener {
    Context mContext;
    List<T> list;

    /**
     * Text for the header card. It stays null until showCurrIdealInfo is called.
     */
    private String mCurrIdeaInfo;

    private String mPiggery;

    /**
     * Returned for position 0 by getAdapterItemViewType; onCreateViewHolder uses it to pick the
     * head layout.
     */
    private static final int VIEWTYPE_HEAD = 0x41;

    private static final int VIEWTYPE_ITEM = 0x42;

    /**
     * Optional listener; onItemClick checks it for null before calling it.
     */
    private OnBatchItemClickListener mOnBatchItemClickListener;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnBatchItemClickListener(OnBatchItemClickListener onBatchItemClickListener) {
        mOnBatchItemClickListener = onBatchItemClickListener;
    }

    /**
     * Calling this or showCurrPigger refreshes the whole list, not only the header.
     */
    public void showCurrIdealInfo(String data){
        mCurrIdeaInfo = data;
        notifyDataSetChanged();
    }

    public void showCurrPigger(String piggery){
        mPiggery = piggery;
        notifyDataSetChanged();
    }

    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        mContext = parent.getContext();
        // The two layouts are chosen by the view type that getAdapterItemViewType returns. Any
        // other view type throws.
        if (viewType == VIEWTYPE_HEAD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_idealmodel_head_layout, parent,false);
            return new RVViewHolder(view);
        } else if (viewType == VIEWTYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_ideal_model, parent,false);
            return new RVViewHolder(view);
        } else {
            throw new IllegalStateException("无支持的视图类型");
        }
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position,boolean isItem) {
        int viewType = getAdapterItemViewType(position);
        if (viewType == VIEWTYPE_HEAD) {
            holder.setText(R.id.tv_data,mCurrIdeaInfo);
            holder.setText(R.id.tv_piggery,mPiggery);
            // The adapter registers itself as the click handler, so onItemClick receives the
            // clicked view and checks its id.
            holder.setOnClickListener(R.id.ll_piggery,this);
        } else if (viewType == VIEWTYPE_ITEM) {
            // Position 1 is the top of the table and gets the top-rounded background. The last row
            // is at list.size() + 1; with 3 items that is position 4.
            if ( position == 1){
                holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_434343_corners_top_10px);
                holder.setVisibility(R.id.v_line,View.VISIBLE);
            }else if( position == list.size() + 1 ){
                holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_222222_corners_bottom_10px);
                holder.setVisibility(R.id.v_line,View.GONE);
            }else {
                holder.itemView.setBackgroundResource(R.color.color_222222);
                holder.setVisibility(R.id.v_line,View.VISIBLE);
            }

            // The heading labels use "\n" to show each unit on its own line. The heading uses text
            // size 12 and data rows use 10, and both are set every time because holders are
            // reused.
            if ( position == 1){
                holder.setText(R.id.tv_days_age,mContext.getResources().getString(R.string.days_age));
                holder.setText(R.id.tv_Intake_appetite,"采量食\n（克）");
                holder.setText(R.id.tv_daily_gain_appetite,"日增重\n（克）");
                holder.setText(R.id.tv_weight,"体重\n（千克）");
                holder.setText(R.id.tv_feed_conversion_rate,mContext.getResources().getString(R.string.feed_conversion_rate));
                holder.setTextSize(R.id.tv_days_age,12);
                holder.setTextSize(R.id.tv_Intake_appetite,12);
                holder.setTextSize(R.id.tv_daily_gain_appetite,12);
                holder.setTextSize(R.id.tv_weight,12);
                holder.setTextSize(R.id.tv_feed_conversion_rate,12);
            }else {
                holder.setTextSize(R.id.tv_days_age,10);
                holder.setTextSize(R.id.tv_Intake_appetite,10);
                holder.setTextSize(R.id.tv_daily_gain_appetite,10);
                holder.setTextSize(R.id.tv_weight,10);
                holder.setTextSize(R.id.tv_feed_conversion_rate,10);
                // The list must hold ModelEntity items, or the cast throws. Position p reads index
                // p - 2, e.g. position 2 reads index 0.
                ModelEntity entity = (ModelEntity) list.get(getPosition(position));
                // A null entry returns after the sizes are set, leaving the previous texts in
                // place.
                if (entity==null)return;
                holder.setText(R.id.tv_days_age,""+entity.dayAge);
                holder.setText(R.id.tv_Intake_appetite,AppUtils.objectRetention(entity.feedNum));
                holder.setText(R.id.tv_daily_gain_appetite,AppUtils.objectRetention(entity.dayWeight));
                holder.setText(R.id.tv_weight,AppUtils.objectRetention(entity.weight));
                holder.setText(R.id.tv_feed_conversion_rate,AppUtils.objectRetention(entity.feedMeatRate));
            }

        }

    }

    @Override
    public int getAdapterItemCount() {
        // A null or empty list still gives 1 row, so the header card stays visible without a
        // table. With n items the count is n + 2: the header, the heading and n data rows.
        return list == null || list.size() <= 0 ? 1 : list.size() + 2;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (position==0){
            return VIEWTYPE_HEAD;
        }else {
            return VIEWTYPE_ITEM;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the piggery area is handled here; clicks on other views are ignored.
        if (view.getId() == R.id.ll_piggery){
            if (mOnBatchItemClickListener!=null){
                mOnBatchItemClickListener.onBatchItemClick();
            }
        }
    }

    private int getPosition(int position){
        return position-2;
    }

    /**
     * Implemented by the screen that owns the adapter to handle a tap on the piggery area in the
     * header. No position or data is passed.
     */
    public interface OnBatchItemClickListener {
        void onBatchItemClick();
    }
}
