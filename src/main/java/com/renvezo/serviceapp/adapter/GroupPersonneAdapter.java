/*
 * Lets the user pick group members with check boxes. The selection lives in mSelected as user ids,
 * not in the rows, so a recycled holder reads it again on bind. Each click toggles the id and
 * announces the change on RxBus. Avatar and name come from GroupSettingAdapter.bindMember, which
 * uses mRequested so each unknown profile is asked for only once per adapter.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.hwangjr.rxbus.RxBus;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.tencent.TIMGroupMemberInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Group members (TIMGroupMemberInfo) with a check box each. A click on a row ticks or unticks the
 * member and posts "SelectGroupUserInfo" with a CommonItemEvent: position 6 = ticked, 4 =
 * unticked, event = the member's user id (String).
 */
public class GroupPersonneAdapter extends BaseListAdapter<TIMGroupMemberInfo> {

    public static final int SELECT = 6;
    public static final int UNSELECT = 4;

    private final Context mContext;
    private final Set<String> mSelected = new HashSet<>();
    private final Set<String> mRequested = new HashSet<>();

    public GroupPersonneAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personnel, parent, false));
        holder.setVisibility(R.id.item_personnel_company_tv, View.GONE);
        holder.setVisibility(R.id.item_personnel_cb, View.VISIBLE);
        holder.setOnItemClickListener((view, position) -> {
            if (position < 0 || position >= getAdapterItemCount()) return;
            String user = mList.get(position).getUser();
            // Set.add returns false for an id already present, so one call both tests the state
            // and ticks the box, and an id that was already ticked is then removed. Example: a
            // first click on "12" adds it and posts SELECT, and a second click removes it and
            // posts UNSELECT.
            boolean select = mSelected.add(user);
            if (!select) {
                mSelected.remove(user);
            }
            ((CheckBox) view.findViewById(R.id.item_personnel_cb)).setChecked(select);
            RxBus.get().post("SelectGroupUserInfo", new CommonItemEvent<>(select ? SELECT : UNSELECT, user));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        String user = mList.get(position).getUser();
        GroupSettingAdapter.bindMember(holder, user, R.id.item_personnel_head_iv, R.id.item_personnel_name_tv, mRequested);
        ((CheckBox) holder.getView(R.id.item_personnel_cb)).setChecked(mSelected.contains(user));
    }
}
