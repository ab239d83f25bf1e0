/*
 * Shows check types as square tiles, each a quarter of the screen width, with a cover image loaded
 * by Glide and a name. Tapping a tile posts its CheckListTypeEntity on RxBus under
 * OnClickPigCheckType and leaves the response to whoever subscribes. Data comes in through setData
 * or addData, which leave notifying the adapter to the caller.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.CheckListTypeEntity;
import com.renvezo.serviceapp.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PigCheckTypeAdapter<T> extends RecyclerView.Adapter<PigCheckTypeAdapter<T>.ViewHolder> {
    private List<T> list = new ArrayList<>();
    Context mContext;

    public PigCheckTypeAdapter(Context context) {
        this.mContext = context;
    }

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_check_type, parent, false);
        // The same size is used for both sides so tiles are square; a 1080-pixel-wide screen gives
        // 270 by 270, and integer division drops remainders, so 1082 also gives 270.
        int size = (ScreenUtils.getScreenWidth(mContext) - 0) / 4;
        // The cast holds because inflate was given the RecyclerView as parent, which supplies its
        // own LayoutParams type even though the view is not attached.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckListTypeEntity checkListTypeEntity = (CheckListTypeEntity) list.get(position);
        holder.itemPigCheckTypeNameTv.setText(checkListTypeEntity.getName());
        // The image request is tied to mContext rather than to the holder's view.
        Glide.with(mContext).load(checkListTypeEntity.getCover()).into(holder.itemPigCheckTypeIv);
        holder.itemPigCheckTypeSrl.setOnClickListener(v -> RxBus.get().post("OnClickPigCheckType", checkListTypeEntity));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_check_type_iv)
        ImageView itemPigCheckTypeIv;
        @BindView(R.id.item_pig_check_type_name_tv)
        TextView itemPigCheckTypeNameTv;
        @BindView(R.id.item_pig_check_type_srl)
        LinearLayout itemPigCheckTypeSrl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
