/*
 * Binds discussion groups into the shared personnel row layout. Each bind either loads the group's
 * picture from its address, cropped to a circle, or shows the fixed group icon when the address is
 * empty.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;

/**
 * Discussion group rows (GroupInfoDto): the group's round picture (the group icon when it has
 * none) and its name.
 */
public class DiscussGroupAdapter extends BaseListAdapter<GroupInfoDto> {

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false));
        // The shared layout's company line is hidden once per holder, since binding never sets it.
        holder.setVisibility(R.id.item_personnel_company_tv, View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        GroupInfoDto group = mList.get(position);
        holder.setText(R.id.item_personnel_name_tv, StringUtils.nullToEmpty(group.getGroupName()));
        ImageView head = holder.getView(R.id.item_personnel_head_iv);
        // Clearing Glide first cancels any load still pending on this recycled view, so an earlier
        // group's picture cannot arrive later and replace the icon.
        if (TextUtils.isEmpty(group.getGroupFaceUrl())) {
            Glide.clear(head);
            head.setImageResource(R.drawable.ic_group);
        } else {
            Context context = holder.itemView.getContext();
            Glide.with(context).load(group.getGroupFaceUrl())
                    .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(head);
        }
    }
}
