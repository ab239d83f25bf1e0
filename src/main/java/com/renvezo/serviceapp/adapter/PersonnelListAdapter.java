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
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 6S personnel rows (List6s: avatar, nickname, company) under sticky letter headers. The list is
 * sorted by company letter first, so the header is the companysortLetters letter.
 */
public class PersonnelListAdapter extends BaseRecyclerAdapter<RVViewHolder> implements StickyRecyclerHeadersAdapter<RVViewHolder> {

    private List<List6s> mList = new ArrayList<>();

    public void setList(List<List6s> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<List6s> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<List6s> getList() {
        return mList;
    }

    static String letter(List6s item) {
        return TextUtils.isEmpty(item.companysortLetters) ? "#" : item.companysortLetters.substring(0, 1);
    }

    @Override
    public RVViewHolder getViewHolder(View view) {
        return new RVViewHolder(view);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false));
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        bindPerson(holder, mList.get(position));
    }

    /**
     * Shows a person's round avatar, nickname and company in an item_personnel row.
     */
    static void bindPerson(RVViewHolder holder, List6s item) {
        holder.setText(R.id.item_personnel_name_tv, StringUtils.isEmpty(item.nickname));
        holder.setText(R.id.item_personnel_company_tv, StringUtils.isEmpty(item.company));
        Context context = holder.itemView.getContext();
        Glide.with(context).load(item.avatar).placeholder(R.drawable.ic_default_head_img)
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
