/*
 * Shows a list of photos as centre-cropped Glide thumbnails, keeping the list exactly as given.
 * Click listeners are attached once per holder in onCreateViewHolder and look up the position at
 * click time, so binding never registers them again. Every element is cast to PicturesEntity when
 * bound, so any other element type throws ClassCastException once its row is shown.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PicturesEntity;
import com.renvezo.serviceapp.utils.OnItemEventListener;
import com.renvezo.serviceapp.view.RVViewHolder;

import java.util.List;

/**
 * Photo thumbnails of a record (elements are PicturesEntity; picKey is the picture's address). A
 * click on a photo calls onItemEvent; when built with isDelete true each photo also has a delete
 * mark that calls onItemDeleteEvent.
 */
public class DatailPhotoAdapter<T> extends RecyclerView.Adapter<RVViewHolder> {

    private final boolean mIsDelete;
    private List<T> mList;
    private OnItemEventListener<T> mOnItemEventListener;

    public DatailPhotoAdapter(boolean isDelete) {
        mIsDelete = isDelete;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemEventListener(OnItemEventListener<T> listener) {
        mOnItemEventListener = listener;
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_photo, parent, false));
        // The delete mark's visibility is set once per holder, because mIsDelete cannot change
        // after construction.
        holder.setVisibility(R.id.item_photo_delete_iv, mIsDelete ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.item_photo_iv, (view, position) -> {
            // The bounds check drops clicks that come with a stale position, such as a negative
            // one for a row being removed, or one past the end after the list shrank.
            if (mOnItemEventListener != null && position >= 0 && position < getItemCount()) {
                mOnItemEventListener.onItemEvent(position, mList.get(position));
            }
        });
        holder.setOnClickListener(R.id.item_photo_delete_iv, (view, position) -> {
            if (mOnItemEventListener != null && position >= 0 && position < getItemCount()) {
                mOnItemEventListener.onItemDeleteEvent(position, mList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position) {
        PicturesEntity picture = (PicturesEntity) mList.get(position);
        Glide.with(holder.itemView.getContext()).load(picture.picKey).centerCrop()
                .into((ImageView) holder.getView(R.id.item_photo_iv));
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null, which counts as zero photos.
        return mList == null ? 0 : mList.size();
    }
}
