/*
 * Shows feed stock as a small table in a RecyclerView. Adapter position 0 is a fixed heading row,
 * and positions 1 to n show the list entries, which are cast to Current223.Storage. setList swaps
 * in new data and refreshes the view. getAdapterItemCount adds one row for the heading, and
 * getPosition subtracts one to turn an adapter position back into a list index. Holders from
 * onCreateViewHolder have their views bound; holders from getViewHolder do not.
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
import com.renvezo.serviceapp.entity.Current223;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.StringUtils;

import java.util.List;

public class FeedOverviewAdapter<T> extends BaseRecyclerAdapter<FeedOverviewAdapter.FeedOverViewViewHolder> {
    Context mContext;
    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public FeedOverViewViewHolder getViewHolder(View view) {
        return new FeedOverViewViewHolder(view,false);
    }

    @Override
    public FeedOverViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        // mContext is only set here, so it is null until the first row has been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_farm_overview, parent,false);
        return new FeedOverViewViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(FeedOverViewViewHolder holder, int position,boolean isItem) {
        // The text size is set in both branches because holders are reused. A holder that last
        // showed the heading at size 14 must drop back to 12 when it shows a data row.
        if (position == 0){//标题行
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_434343_corners_top_10px);
            holder.mVLine.setVisibility(View.VISIBLE);
            holder.mTvFeedName.setText("饲料名称");
            holder.mTvInventory.setText("全场库存(公斤)");
            holder.mTvFeedName.setTextSize(14);
            holder.mTvInventory.setTextSize(14);
            return;
        }
        holder.mTvFeedName.setTextSize(12);
        holder.mTvInventory.setTextSize(12);
        // The list must hold Current223.Storage items, or this cast throws. Example: with 3 items
        // there are 4 rows, and position 3 maps to index 2.
        Current223.Storage storage = (Current223.Storage) list.get(getPosition(position));
        // A null entry returns early, so the row keeps whatever text and background it showed
        // before.
        if (storage==null)return;
        holder.mTvFeedName.setText(StringUtils.nullToEmpty(storage.feedName));
        holder.mTvInventory.setText(AppUtils.objectRetention(storage.storageNum));
        // Only the last data row matches here, e.g. position 3 when size is 3. It gets the
        // bottom-rounded background and hides the divider line.
        if( position == list.size() ){
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_222222_corners_bottom_10px);
            holder.mVLine.setVisibility(View.GONE);
        }else {
            holder.itemView.setBackgroundResource(R.color.color_222222);
            holder.mVLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null or empty list gives 0 rows, so the heading row is not shown either.
        return list ==null||list.size()<=0? 0 : list.size()+1;
    }

    private int getPosition(int position){
        return position - 1;
    }

    static class FeedOverViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_feed_name)
        TextView mTvFeedName;
        @BindView(R.id.tv_inventory)
        TextView mTvInventory;
        @BindView(R.id.tv_grand_total)
        TextView mTvGrandTotal;
        @BindView(R.id.tv_use_total)
        TextView mTvUseTotal;
        @BindView(R.id.v_line)
        View mVLine;

        /**
         * When isItem is false the fields are not bound and stay null.
         */
        public FeedOverViewViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
