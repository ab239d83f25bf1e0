/*
 * Shows answer experts with a circular avatar, name, title, and labelled advantage and experience
 * text. Avatars load through Glide with one CropCircleTransformation, built in the constructor
 * from Glide's bitmap pool and shared by every row. Tapping a row's itemExpertInfoBookTv posts a
 * CommonItemEvent holding the position and the expert on the RxBus "bookExpertListOnClick" tag.
 * setData and addData only swap or extend the list, so the caller must notify the adapter.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.AnsExpertInfoEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements must be AnsExpertInfoEntity, since onBindViewHolder casts each one.
 */
public class BookExpertListAdapter<T> extends RecyclerView.Adapter<BookExpertListAdapter<T>.ViewHolder> {
    private List<T> list = new ArrayList<>();
    Context mContext;
    private BitmapPool mPool;
    private CropCircleTransformation transformation;

    public BookExpertListAdapter(Context context) {
        this.mContext = context;
        // The pool and the circle transformation are created once here, not on each bind, and
        // every avatar load reuses them.
        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
    }

    public void setData(List<T> datas) {
        this.list = datas;
    }

    public void addData(List<T> datas) {
        if (list == null)
            list = new ArrayList<>();
        list.addAll(datas);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what the adapter shows
     * after the next notify.
     */
    public List<T> getDatas() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_expert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AnsExpertInfoEntity dto = (AnsExpertInfoEntity) list.get(position);
        // Each field is set when non-empty and cleared otherwise, so a recycled row never keeps
        // the previous expert's avatar or text.
        if (!TextUtils.isEmpty(dto.getAvatar())) {
            Glide.with(mContext).load(dto.getAvatar()).bitmapTransform(transformation).into(holder.itemExpertInfoHeadImgIv);
        } else {
            // Clearing the view's Glide request keeps an earlier load for a recycled row from
            // finishing into this view after it has been emptied.
            Glide.clear(holder.itemExpertInfoHeadImgIv);
            holder.itemExpertInfoHeadImgIv.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(dto.getName())) {
            holder.itemExpertInfoNameTv.setText(dto.getName());
        } else {
            holder.itemExpertInfoNameTv.setText("");
        }
        if (!TextUtils.isEmpty(dto.getTitle())) {
            holder.itemExpertInfoLabelTv.setText(dto.getTitle());
        } else {
            holder.itemExpertInfoLabelTv.setText("");
        }
        if (!TextUtils.isEmpty(dto.getAdvantage())) {
            // The advantage gets a fixed label prefix, so an advantage "X" displays as "擅长领域：X";
            // experience is handled the same way below.
            holder.itemExpertInfoFieldTv.setText("擅长领域：" + dto.getAdvantage());
        } else {
            holder.itemExpertInfoFieldTv.setText("");
        }
        if (!TextUtils.isEmpty(dto.getExperience())) {
            holder.itemExpertInfoExperienceTv.setText("经历：" + dto.getExperience());
        } else {
            holder.itemExpertInfoExperienceTv.setText("");
        }
        holder.itemExpertInfoBookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both position and dto are captured at bind time, so the event carries the index
                // the row had when it was last bound.
                RxBus.get().post("bookExpertListOnClick", new CommonItemEvent(position, dto));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_expert_info_head_img_iv)
        ImageView itemExpertInfoHeadImgIv;
        @BindView(R.id.item_expert_info_name_tv)
        TextView itemExpertInfoNameTv;
        @BindView(R.id.item_expert_info_label_tv)
        TextView itemExpertInfoLabelTv;
        @BindView(R.id.item_expert_info_field_tv)
        TextView itemExpertInfoFieldTv;
        @BindView(R.id.item_expert_info_experience_tv)
        TextView itemExpertInfoExperienceTv;
        @BindView(R.id.item_expert_info_book_tv)
        TextView itemExpertInfoBookTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
