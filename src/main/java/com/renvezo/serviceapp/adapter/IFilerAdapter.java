/*
 * Lists companies by name and reports the picked row on RxBus under "companyClick" rather than
 * through a listener, so every subscriber to that tag receives it. The list is used as given and
 * may be null before setList, which counts as empty.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.Company;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;

import java.util.List;

/**
 * Company filter list of the Mine screen's popup. A click posts "companyClick" with a
 * CommonItemEvent of the row position and its Company.
 */
public class IFilerAdapter extends RecyclerView.Adapter<RVViewHolder> {

    private List<Company> mList;

    public void setList(List<Company> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filer_company, parent, false));
        // The listener is set once per holder and looks up the row position at click time.
        // Positions outside the current list, such as that of a row being removed, are ignored.
        holder.setOnItemClickListener((view, position) -> {
            if (position >= 0 && position < getItemCount()) {
                RxBus.get().post("companyClick", new CommonItemEvent<>(position, mList.get(position)));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position) {
        holder.setText(R.id.item_company_name_tv, StringUtils.nullToEmpty(mList.get(position).companyName));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
