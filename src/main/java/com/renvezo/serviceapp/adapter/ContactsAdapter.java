package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts rows (SortModel: avatar and nickname) under sticky letter headers; rows whose
 * firstLetter starts with the same letter share a header ("#" when it is empty).
 */
public class ContactsAdapter extends BaseRecyclerAdapter<RVViewHolder> implements StickyRecyclerHeadersAdapter<RVViewHolder> {

    private List<SortModel> mList = new ArrayList<>();

    /**
     * Keeps the list itself, not a copy.
     */
    public void setList(List<SortModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<SortModel> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<SortModel> getList() {
        return mList;
    }

    /**
     * Position of the first row under the section letter, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getAdapterItemCount(); i++) {
            if (letter(mList.get(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private static String letter(SortModel model) {
        return TextUtils.isEmpty(model.firstLetter) ? "#" : model.firstLetter.substring(0, 1).toUpperCase();
    }

    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false));
        holder.setVisibility(R.id.item_personnel_company_tv, View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        SortModel model = mList.get(position);
        holder.setText(R.id.item_personnel_name_tv, StringUtils.isEmpty(model.nickname));
        Context context = holder.itemView.getContext();
        Glide.with(context).load(model.avatar).placeholder(R.drawable.ic_default_head_img)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into((ImageView) holder.getView(R.id.item_personnel_head_iv));
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getHeaderId(int position) {
        return position < getAdapterItemCount() ? letter(mList.get(position)).charAt(0) : -1;
    }

    @Override
    public RVViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RVViewHolder holder, int position) {
        holder.setText(R.id.sticky_letter_tv, letter(mList.get(position)));
    }
}
