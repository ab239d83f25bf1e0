package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.tencent.TIMGroupMemberInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Group settings grid: one cell per member (TIMGroupMemberInfo) with avatar and nickname, then an
 * "添加" cell that posts "AddGroupUserEvent" (an empty CommonEvent) to invite more people.
 */
public class GroupSettingAdapter extends RecyclerView.Adapter<RVViewHolder> {

    private List<TIMGroupMemberInfo> mList;
    private final Set<String> mRequested = new HashSet<>();

    public void setData(List<TIMGroupMemberInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position) {
        if (position == getItemCount() - 1) {
            ImageView head = holder.getView(R.id.item_member_head_iv);
            Glide.clear(head);
            head.setImageResource(android.R.drawable.ic_input_add);
            holder.setText(R.id.item_member_name_tv, "添加");
            holder.itemView.setOnClickListener(v -> RxBus.get().post("AddGroupUserEvent", new CommonEvent()));
        } else {
            bindMember(holder, mList.get(position).getUser(), R.id.item_member_head_iv, R.id.item_member_name_tv, mRequested);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return (mList == null ? 0 : mList.size()) + 1;
    }

    /**
     * Shows a member's round avatar and nickname from the local user cache. An uncached member
     * shows its id, and its profile is asked for once ("getChatUserInfoEvent"); the screen
     * refreshes the list when it arrives.
     */
    static void bindMember(RVViewHolder holder, String user, int headId, int nameId, Set<String> requested) {
        UserInfo info = ChatUtils.getUserInfoFromDb(Integer.valueOf(user));
        if (info == null) {
            holder.setText(nameId, user);
            if (requested.add(user)) {
                RxBus.get().post("getChatUserInfoEvent", user);
            }
        } else {
            holder.setText(nameId, TextUtils.isEmpty(info.getNickname()) ? user : info.getNickname());
        }
        BaseListAdapter.loadHead(holder.getView(headId), info == null ? null : info.getAvatar());
    }
}
