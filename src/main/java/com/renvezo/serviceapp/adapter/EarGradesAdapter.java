/*
 * Lists SelectPigs.RootEntity entries, each showing an ear brand plus a house name and a swinery
 * name, in item_operating_ear_grades rows. setList replaces the data and redraws every row, and
 * the row count equals the list size. onBindViewHolder indexes the list directly by position. Only
 * holders created through onCreateViewHolder have their views bound; getViewHolder returns one
 * with unset fields. The holder also binds a LinearLayout with the id swipe alongside the three
 * text views.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.SelectPigs;
import com.renvezo.serviceapp.utils.StringUtils;

import java.util.List;

public class EarGradesAdapter<T> extends BaseRecyclerAdapter<EarGradesAdapter.EarViewHolder> {
    /**
     * Elements are cast to SelectPigs.RootEntity during binding, so the list must hold that type.
     */
    List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public EarViewHolder getViewHolder(View view) {
        // bindView false leaves all four view fields of this holder unset.
        return new EarViewHolder(view, false);
    }

    @Override
    public EarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operating_ear_grades, parent, false);
        return new EarViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(EarViewHolder holder, int position, boolean isItem) {
        // The position is used as the list index as is, since this adapter adds no extra rows.
        SelectPigs.RootEntity rootEntity = (SelectPigs.RootEntity) list.get(position);
        holder.mItemPigWorldOperatingEarGradesTvGrades.setText(StringUtils.nullToEmpty(rootEntity.earBrand));
        // Here the pig-gery view takes houseName and the herd view takes swineryName, the reverse
        // of EarBrandAdapter's mapping.
        holder.mItemPigWorldOperatingEarGradesTvPigGery.setText(StringUtils.nullToEmpty(rootEntity.houseName));//猪舍
        holder.mItemPigWorldOperatingEarGradesTvHerd.setText(StringUtils.nullToEmpty(rootEntity.swineryName));//猪群
    }

    static class EarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_world_operating_ear_grades_tv_grades)
        TextView mItemPigWorldOperatingEarGradesTvGrades;
        @BindView(R.id.item_pig_world_operating_ear_grades_tv_pig_gery)
        TextView mItemPigWorldOperatingEarGradesTvPigGery;
        @BindView(R.id.item_pig_world_operating_ear_grades_tv_herd)
        TextView mItemPigWorldOperatingEarGradesTvHerd;
        @BindView(R.id.swipe)
        LinearLayout mSwipe;

        /**
         * ButterKnife fills the annotated fields only when bindView is true.
         */
        public EarViewHolder(View itemView, boolean bindView) {
            super(itemView);
            if (bindView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
