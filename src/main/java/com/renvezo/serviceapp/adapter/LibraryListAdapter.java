/*
 * Shows AnsLibraryEntity books in a list. Each row shows a cover loaded with Glide, the title,
 * read count, creation date and a row of tag chips. Tapping the info area posts an event on RxBus
 * under the tag "onClickLibraryItem". setData replaces the backing list and addData appends to it.
 * Neither method notifies the RecyclerView, so callers must refresh it themselves. There is no
 * heading row, so adapter positions are list indexes.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.AnsLibraryEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.view.FlowLabelLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图书适配器
 */
public class LibraryListAdapter extends BaseRecyclerAdapter<LibraryListAdapter.ViewHolder> {
    Context mContext;
    /**
     * Starts as an empty list. setData may replace it with null, and addData creates a new empty
     * list again in that case.
     */
    private List<AnsLibraryEntity> list = new ArrayList<>();
    private int lType;

    /**
     * This context is used for Glide loads and for inflating tag chips, while rows themselves are
     * inflated from the parent's context. type is passed along in every click event.
     */
    public LibraryListAdapter(Context context, int type) {
        mContext = context;
        lType = type;
    }

    /**
     * The given list itself is stored rather than copied, so a later addData also changes the
     * caller's list.
     */
    public void setData(List<AnsLibraryEntity> list) {
        this.list = list;
    }

    public void addData(List<AnsLibraryEntity> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<AnsLibraryEntity> getDatas() {
        return list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View bookView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anyou_library, parent, false);
        return new ViewHolder(bookView, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {

        // Positions index the list directly, because getAdapterItemCount returns exactly
        // list.size().
        final AnsLibraryEntity info = list.get(position);

        // 加载图书封面
        if (!TextUtils.isEmpty(info.getCover())) {
            Glide.with(mContext)
                    .load(info.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.bookImgIv);
        } else {
            // Holders are reused, so a row with no cover must cancel any earlier load and drop the
            // old image. Otherwise the previous book's cover could appear here.
            Glide.clear(holder.bookImgIv);
            holder.bookImgIv.setImageDrawable(null);
        }

        // 图书名称
        holder.bookNameTv.setText(info.getTitle());

        // 图书阅读量
        holder.bookReadNumTv.setText(info.getReadNum() + "人阅读");

        // 图书发布时间
        holder.bookPublishTimeTv.setText(info.getCreateDate());

        // 图书标签
        if (holder.bookLabelFlowlayout.getChildCount() > 0) {
            holder.bookLabelFlowlayout.removeAllViews();
        }

        if (info.getTags() != null && info.getTags().size() > 0) {
            // One wrap-content params object with zero margins is shared by every chip added
            // below.
            ViewGroup.LayoutParams mLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup.MarginLayoutParams) mLayoutParams).leftMargin = 0;
            ((ViewGroup.MarginLayoutParams) mLayoutParams).rightMargin = 0;
            ((ViewGroup.MarginLayoutParams) mLayoutParams).topMargin = 0;
            ((ViewGroup.MarginLayoutParams) mLayoutParams).bottomMargin = 0;

            for (int i = 0; i < info.getTags().size(); i++) {

                // The chip is inflated without a parent, so its root layout parameters are not
                // applied. The explicit params passed to addView set its size instead.
                View labelView = LayoutInflater.from(mContext).inflate(R.layout.item_book_label, null);
                TextView tvLabel = (TextView) labelView.findViewById(R.id.book_label_tv);
                tvLabel.setText(info.getTags().get(i).getName());

                holder.bookLabelFlowlayout.addView(labelView, mLayoutParams);
            }
        }

        // The listener is set again on each bind so that it captures this row's info. The event
        // carries lType together with the clicked entity.
        holder.bookInfoLayout.setOnClickListener(v -> {
            RxBus.get().post("onClickLibraryItem", new CommonItemEvent(lType, info));
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives 0 rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_img_iv)
        ImageView bookImgIv;
        @BindView(R.id.book_name_tv)
        TextView bookNameTv;
        @BindView(R.id.book_label_flowlayout)
        FlowLabelLayout bookLabelFlowlayout;
        @BindView(R.id.book_read_num_tv)
        TextView bookReadNumTv;
        @BindView(R.id.book_publish_time_tv)
        TextView bookPublishTimeTv;
        @BindView(R.id.book_info_line)
        View bookInfoLine;
        @BindView(R.id.book_info_layout)
        RelativeLayout bookInfoLayout;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Holders created with isItem false skip binding and keep null fields.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
