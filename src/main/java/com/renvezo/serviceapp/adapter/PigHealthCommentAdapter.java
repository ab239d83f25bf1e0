/*
 * Feeds a RecyclerView with comment rows, each inflated from item_pig_health_comment and filled
 * from one CommentEntity of the held list. The list is installed by setData or extended by
 * addData, and getItemCount reads its current size. Neither call notifies the adapter, so callers
 * must do that themselves afterwards. Avatars load through Glide with one transformation that the
 * constructor builds from Glide's bitmap pool and that every row shares.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.CommentEntity;
import com.renvezo.serviceapp.utils.DateUtil;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.ArrayList;
import java.util.List;

public class PigHealthCommentAdapter<T> extends RecyclerView.Adapter<PigHealthCommentAdapter<T>.ViewHolder> {

    Context mContext;
    private List<T> list = new ArrayList<>();

    private BitmapPool mPool;
    private CropCircleTransformation transformation;

    public PigHealthCommentAdapter(Context context) {
        this.mContext = context;

        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
    }

    public void setData(List<T> list) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up here;
        // null is accepted and gives an item count of zero.
        this.list = list;
    }

    public void addData(List<T> list) {
        // After setData(null), the first addData starts a fresh list instead of failing.
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pig_health_comment_img_iv)
        ImageView itemPigHealthCommentImgIv;
        @BindView(R.id.item_pig_health_comment_name_tv)
        TextView itemPigHealthCommentNameTv;
        @BindView(R.id.item_pig_health_comment_time_tv)
        TextView itemPigHealthCommentTimeTv;
        @BindView(R.id.item_pig_health_comment_content_tv)
        TextView itemPigHealthCommentContentTv;
        @BindView(R.id.item_pig_health_comment_line)
        View itemPigHealthCommentLine;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Views are bound only when isItem is true; onCreateViewHolder always passes true, so
            // every holder created here has its fields set.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }

        }

    }

    @Override
    public PigHealthCommentAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_health_comment, parent, false);

        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PigHealthCommentAdapter<T>.ViewHolder holder, int position) {

        // The cast means every element must be a CommentEntity, whatever T is; any other type
        // throws ClassCastException here.
        CommentEntity dto = (CommentEntity) list.get(position);
        // Glide.with ties the request to mContext, and loading into the ImageView replaces any
        // earlier request still pending on that recycled view.
        Glide.with(mContext).load(dto.getAvatar())
                .bitmapTransform(transformation).into(holder.itemPigHealthCommentImgIv);
        holder.itemPigHealthCommentNameTv.setText(dto.getNickname());
        String time= DateUtil.getTimeStr(dto.getCreateDate(),"yyyy-MM-dd HH:mm:ss");
        holder.itemPigHealthCommentTimeTv.setText(time);
        holder.itemPigHealthCommentContentTv.setText(dto.getCommentContent());


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }
}
