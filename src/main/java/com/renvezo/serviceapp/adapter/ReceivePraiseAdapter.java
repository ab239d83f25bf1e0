/*
 * Shows praise records, each with a round avatar, name, farm and time. setData, addData and
 * getDatas only forward to the BaseListAdapter list, so replacing, appending and reading all act
 * on the same list. Rows are inflated with the Context given to the constructor, not the parent's.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PraiseRecord;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;

import java.util.List;

/**
 * Received praises: who praised (round avatar, nickname, farm) and when. Elements are cast to
 * PraiseRecord.
 */
public class ReceivePraiseAdapter<T> extends BaseListAdapter<T> {

    private final Context mContext;

    public ReceivePraiseAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        setList(list);
    }

    public void addData(List<T> list) {
        addList(list);
    }

    public List<T> getDatas() {
        return mList;
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new RVViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_receive_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        // The cast happens at bind time, so a list of any other element type fails with
        // ClassCastException only once a row is shown.
        PraiseRecord record = (PraiseRecord) mList.get(position);
        holder.setText(R.id.item_praise_name_tv, StringUtils.nullToEmpty(record.nickname));
        holder.setText(R.id.item_praise_farm_tv, StringUtils.nullToEmpty(record.farmName));
        holder.setText(R.id.item_praise_time_tv, StringUtils.nullToEmpty(record.createDate));
        loadHead(holder.getView(R.id.item_praise_head_iv), record.avatar);
    }
}
