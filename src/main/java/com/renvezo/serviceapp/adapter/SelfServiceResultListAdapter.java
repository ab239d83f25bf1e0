/*
 * Shows a list of possible causes in a RecyclerView, one row each with a numbered badge, a title,
 * HTML content and a match score. Callers fill the list through setData or addData; neither method
 * notifies the adapter, so the caller must trigger a refresh. onCreateViewHolder inflates each row
 * and binds its views. onBindViewHolder casts every element to MaybeResultEntity, so the type
 * argument only works when the list holds that type.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.MaybeResultEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelfServiceResultListAdapter<T> extends RecyclerView.Adapter<SelfServiceResultListAdapter.ViewHolder> {

    /**
     * Starts empty but can become null through setData; getItemCount and addData both handle that
     * case.
     */
    private List<T> list = new ArrayList<>();
    Context mContext;

    public SelfServiceResultListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        // Stores the caller's list itself, so later changes to that list show up in the adapter.
        this.list = list;
    }


    public void addData(List<T> list) {
        // Rebuilds the list when setData was given null, so appending still works.
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public SelfServiceResultListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_service_result, parent, false);
        // Passing true makes the holder bind its views; without it the text fields would stay null
        // and onBindViewHolder would fail.
        ViewHolder vh = new ViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(SelfServiceResultListAdapter.ViewHolder holder, int i) {
        MaybeResultEntity entity = (MaybeResultEntity) list.get(i);
        holder.itemSelfServiceTitleTv.setText(entity.getTitle());
        // The entity text is parsed as HTML, so markup in it is rendered instead of shown as raw
        // text.
        holder.itemSelfServiceContentTv.setText(Html.fromHtml(entity.getText()));
        // Converts the score to a whole percentage through its decimal string, which avoids binary
        // floating-point error; intValue truncates, so 0.857 becomes 85.7 and then 85.
        int score = new BigDecimal(String.valueOf(entity.getScore())).movePointRight(2).intValue();
        holder.itemSelfServiceScoreTv.setText(score+"％相同原因");
        // The badge number is 1-based: position 0 shows "1".
        holder.itemSelfServicePositionTv.setText(""+ (i+1));
        // The badge colour repeats every 12 rows; indices 10 and 11 reuse the backgrounds of 0 and
        // 1, so row 13 (i=12) looks the same as row 1.
        switch (i%12){
            case 0:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                break;
            }
            case 1:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                break;
            }
            case 2:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_82c927);
                break;
            }
            case 3:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_e9dc14);
                break;
            }
            case 4:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_fa9528);
                break;
            }
            case 5:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_ff3c37);
                break;
            }
            case 6:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_f7357a);
                break;
            }
            case 7:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_f735b9);
                break;
            }
            case 8:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_be35f7);
                break;
            }
            case 9:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_4c35f7);
                break;
            }
            case 10:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                break;
            }
            case 11:{
                holder.itemSelfServicePositionTv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_self_service_position_tv)
        TextView itemSelfServicePositionTv;
        @BindView(R.id.item_self_service_title_tv)
        TextView itemSelfServiceTitleTv;
        @BindView(R.id.item_self_service_score_tv)
        TextView itemSelfServiceScoreTv;
        @BindView(R.id.item_self_service_content_tv)
        TextView itemSelfServiceContentTv;

        /**
         * The flag decides whether the annotated views are bound; when it is false all four fields
         * stay null.
         */
        public ViewHolder(View view, boolean b) {
            super(view);
            if (b) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
