/*
 * Shows MyMessageEntity items as rows of title, creation date and body text, using a plain
 * RecyclerView.Adapter. Items are cast from T to MyMessageEntity when bound. setData and addData
 * change only the stored list, so the caller has to notify the adapter afterwards.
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
import com.renvezo.serviceapp.entity.MyMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息展示列表的适配器
 */

public class MyMessageListAdapter<T> extends RecyclerView.Adapter<MyMessageListAdapter<T>.ViewHolder> {
    Context mContext;
    private List<T> list = new ArrayList<>();

    public MyMessageListAdapter(Context context) {
        mContext = context;
    }


    public void setData(List<T> list) {
        // Makes no notify call, so the RecyclerView redraws only after the caller notifies it.
        this.list = list;
    }

    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // Appends to the stored list; if that list came from setData, the caller's list grows too.
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_my_message_list, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(v, true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A list item of any other type throws ClassCastException here.
        MyMessageEntity myMessageEntity = (MyMessageEntity) list.get(i);
        viewHolder.itemMessageTitleTv.setText(myMessageEntity.getTitle());
        viewHolder.itemMessageTimeTv.setText(myMessageEntity.getCreateDate());
        viewHolder.itemMessageContentTv.setText(myMessageEntity.getHtml());
    }

    @Override
    public int getItemCount() {
        // A null list from setData(null) counts as zero rows.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_title_tv)
        TextView itemMessageTitleTv;
        @BindView(R.id.item_message_time_tv)
        TextView itemMessageTimeTv;
        @BindView(R.id.item_message_content_tv)
        TextView itemMessageContentTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                // Every holder here is created with isItem true, so its views are always bound.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
