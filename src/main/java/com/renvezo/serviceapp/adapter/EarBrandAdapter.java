/*
 * Lists EarGrades entries, each shown as an ear brand, a house name and a swinery name in an
 * item_ear_brand row. setList swaps the list and redraws every row. The item count equals the list
 * size with no header, and each position indexes the list directly. Holders made by
 * onCreateViewHolder get their views bound, while those from getViewHolder do not.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.EarGrades;
import com.renvezo.serviceapp.utils.StringUtils;

import java.util.List;

public class EarBrandAdapter<T> extends BaseRecyclerAdapter<EarBrandAdapter.EarViewHolder> {
    /**
     * Elements are cast to EarGrades in onBindViewHolder, so other types fail there.
     */
    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public EarViewHolder getViewHolder(View view) {
        // Built with bindView false, so the text view fields stay unset in this holder.
        return new EarViewHolder(view, false);
    }

    @Override
    public EarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ear_brand, parent, false);
        return new EarViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(EarViewHolder holder, int position, boolean isItem) {
        // Positions index the list one to one, since there is no header row.
        EarGrades rootEntity = (EarGrades) list.get(position);
        holder.mTvGrades.setText(StringUtils.nullToEmpty(rootEntity.earBrand));
        // Unlike EarGradesAdapter, the herd view here shows houseName and the pig-gery view shows
        // swineryName.
        holder.mTvHerd.setText(StringUtils.nullToEmpty(rootEntity.houseName));//猪舍
        holder.mTvPigGery.setText(StringUtils.nullToEmpty(rootEntity.swineryName));//猪群
    }

    static class EarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grades)
        TextView mTvGrades;
        @BindView(R.id.tv_herd)
        TextView mTvHerd;
        @BindView(R.id.tv_pig_gery)
        TextView mTvPigGery;

        public EarViewHolder(View itemView, boolean bindView) {
            super(itemView);
            if (bindView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
