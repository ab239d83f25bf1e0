/*
 * Shows profile entries as rows with a circular avatar, name, company, years of experience, answer
 * count and praise count, and posts the entry on RxBus when its question label is tapped. Every
 * item is cast to SixSEntity at bind time, so the list must hold only that type. One circle-crop
 * transformation, built on Glide's bitmap pool, is created in the constructor and reused for every
 * avatar load. setData and addData change the list without notifying the view, so the caller must
 * start the refresh.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.SixSEntity;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PigAdapter<T> extends RecyclerView.Adapter<PigAdapter<T>.ViewHolder> {

    Context mContext;
    private List<T> list = new ArrayList<>();
    private BitmapPool mPool;
    private CropCircleTransformation transformation;

    public PigAdapter(Context mContext) {
        this.mContext = mContext;
        // The pool belongs to the Glide instance for this context, and the single transformation
        // built on it is shared by all rows.
        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
    }


    /**
     * Stores the caller's list itself. Null is allowed and gives zero items.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * A null list is replaced with a new empty list before the new items are appended.
     */
    public void addData(List<T> datas) {
        if (list == null)
            list = new ArrayList<>();
        list.addAll(datas);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pig, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any entry that is not a SixSEntity fails here with a ClassCastException.
        final SixSEntity data = (SixSEntity) list.get(position);
        //头像
        if (!TextUtils.isEmpty(data.getAvatar())) {
            Glide.with(mContext)
                    .load(data.getAvatar())
                    .bitmapTransform(transformation)
                    .into(holder.mItemPigIvIcon);
        } else {
            // Cancels any load still pending for this recycled view and removes its image, so the
            // row does not show the previous entry's avatar.
            Glide.clear(holder.mItemPigIvIcon);
            holder.mItemPigIvIcon.setImageDrawable(null);
        }

        //昵称
        if (!TextUtils.isEmpty(data.getNickname())) {
            holder.mItemPigTvName.setText(data.getNickname());
        } else {
            // Empty text is set explicitly so that a recycled row does not keep the previous name;
            // the company below works the same way.
            holder.mItemPigTvName.setText("");
        }

        //公司
        if (!TextUtils.isEmpty(data.getCompany())) {
            holder.mItemPigTvAddress.setText(data.getCompany());
        } else {
            holder.mItemPigTvAddress.setText("");
        }

        //工作年限
        holder.mItemPigTvTime.setText(data.getWorkYear() + "年经验");

        //回答数
        holder.mItemPigTvEvaluation.setText(data.getAnswerNum() + "");

        //点赞数
        holder.mItemPigTvPraise.setText(data.getPraiseNum() + "");

        //点击提问
        holder.mItemPigTvQuestion.setOnClickListener(v -> {
            // The listener is replaced on each bind, so the posted object is the entry currently
            // in the row. It is posted as is, not wrapped in a CommonEvent.
            RxBus.get().post("onItemAskQuestionClick", data);
        });
    }


    @Override
    public int getItemCount() {
        // The null check covers a list set to null through setData.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pig_iv_icon)
        ImageView mItemPigIvIcon;
        @BindView(R.id.item_pig_tv_name)
        TextView mItemPigTvName;
        @BindView(R.id.item_pig_tv_address)
        TextView mItemPigTvAddress;
        @BindView(R.id.item_pig_tv_time)
        TextView mItemPigTvTime;
        @BindView(R.id.item_pig_ll)
        LinearLayout mItemPigLl;
        @BindView(R.id.item_pig_iv_evaluation)
        ImageView mItemPigIvEvaluation;
        @BindView(R.id.item_pig_tv_evaluation)
        TextView mItemPigTvEvaluation;
        @BindView(R.id.item_pig_ll_evaluation)
        LinearLayout mItemPigLlEvaluation;
        @BindView(R.id.item_pig_iv_praise)
        ImageView mItemPigIvPraise;
        @BindView(R.id.item_pig_tv_praise)
        TextView mItemPigTvPraise;
        @BindView(R.id.item_pig_ll_praise)
        LinearLayout mItemPigLlPraise;
        @BindView(R.id.item_pig_tv_question)
        TextView mItemPigTvQuestion;
        @BindView(R.id.item_pig_rl)
        RelativeLayout mItemPigRl;

        public ViewHolder(View view) {
            super(view);
            // Unlike the other adapters' holders, this one always binds its views, because no flag
            // skips it.
            ButterKnife.bind(this, view);
        }
    }

}
