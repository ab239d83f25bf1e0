package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter's rows kept in one list: set (the list itself, not a copy), add to, and count.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<RVViewHolder> {

    protected List<T> mList = new ArrayList<>();

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Shows a round avatar, the default head while it loads or when there is none.
     */
    static void loadHead(ImageView head, String url) {
        Context context = head.getContext();
        Glide.with(context).load(url).placeholder(R.drawable.ic_default_head_img)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(head);
    }
}
