/*
 * Renders the check items of one category as rows, with a header strip on the first row only, the
 * item text, an icon when the item meets the standard, and a remark label. Taps do not change
 * other views directly. Instead they update the CheckItemEntity and post it on RxBus under
 * OnClickIsStandard or OnClickReMark for a subscriber to act on. PigCheckDetailAdapter creates one
 * instance per category row and calls setData, then notifyDataSetChanged.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.CheckItemEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PigCheckDetailItemAdapter<T> extends RecyclerView.Adapter<PigCheckDetailItemAdapter<T>.ViewHolder> {

    private List<T> list = new ArrayList<>();
    Context mContext;

    public PigCheckDetailItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Holds the given reference, not a copy; null gives a count of zero.
     */
    public void setData(List<T> tList) {
        this.list = tList;
    }

    public void addData(List<T> tList) {
        if (list == null)
            list = new ArrayList<>();
        list.addAll(tList);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_check_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled, so a holder first bound
        // at position 0 would otherwise keep its header when reused lower down.
        if (position == 0) {
            holder.itemPigCheckDetailItemTopLl.setVisibility(View.VISIBLE);
        } else {
            holder.itemPigCheckDetailItemTopLl.setVisibility(View.GONE);
        }
        CheckItemEntity checkItemEntity = (CheckItemEntity) list.get(position);
        holder.itemPigCheckDetailItemNameTv.setText(checkItemEntity.getContent());
        // A null isStandard counts the same as any value other than 1.
        if (checkItemEntity.getIsStandard() != null && checkItemEntity.getIsStandard() == 1) {//符合标准
            holder.itemPigCheckDetailItemIsStandardIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemPigCheckDetailItemIsStandardIv.setVisibility(View.GONE);
        }
        // Toggles between 1 and null, never 0, on the entity captured for this row; each bind
        // replaces the listener, and the icon follows the new value only once this row is bound
        // again.
        holder.itemPigCheckDetailItemIsStandardLl.setOnClickListener(v -> {
            if (checkItemEntity.getIsStandard() != null && checkItemEntity.getIsStandard() == 1) {
                checkItemEntity.setIsStandard(null);
            } else {
                checkItemEntity.setIsStandard(1);
            }
            RxBus.get().post("OnClickIsStandard", checkItemEntity);
        });

        // A null or empty remark shows one label and any text shows the other, so the label tells
        // whether a remark exists.
        if (TextUtils.isEmpty(checkItemEntity.getRemark())) {
            holder.itemPigCheckDetailItemRemarkTv.setText("写备注");
        } else {
            holder.itemPigCheckDetailItemRemarkTv.setText("查看");
        }
        holder.itemPigCheckDetailItemRemarkTv.setOnClickListener(v -> RxBus.get().post("OnClickReMark", checkItemEntity));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_check_detail_item_top_ll)
        LinearLayout itemPigCheckDetailItemTopLl;
        @BindView(R.id.item_pig_check_detail_item_name_tv)
        TextView itemPigCheckDetailItemNameTv;
        @BindView(R.id.item_pig_check_detail_item_isStandard_iv)
        ImageView itemPigCheckDetailItemIsStandardIv;
        @BindView(R.id.item_pig_check_detail_item_isStandard_ll)
        LinearLayout itemPigCheckDetailItemIsStandardLl;
        @BindView(R.id.item_pig_check_detail_item_remark_tv)
        TextView itemPigCheckDetailItemRemarkTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
