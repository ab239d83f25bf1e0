package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PraiseRecord;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Received praises: who praised (round avatar, nickname, farm) and when. Elements are cast to
 * PraiseRecord.
 */
public class ReceivePraiseAdapter<T> extends BaseRecyclerAdapter<RVViewHolder> {

    private final Context mContext;
    private List<T> mList;

    public ReceivePraiseAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mList;
    }

    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new RVViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_receive_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        PraiseRecord record = (PraiseRecord) mList.get(position);
        holder.setText(R.id.item_praise_name_tv, StringUtils.isEmpty(record.nickname));
        holder.setText(R.id.item_praise_farm_tv, StringUtils.isEmpty(record.farmName));
        holder.setText(R.id.item_praise_time_tv, StringUtils.isEmpty(record.createDate));
        Glide.with(mContext).load(record.avatar).placeholder(R.drawable.ic_default_head_img)
                .bitmapTransform(new CropCircleTransformation(Glide.get(mContext).getBitmapPool()))
                .into((ImageView) holder.getView(R.id.item_praise_head_iv));
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
