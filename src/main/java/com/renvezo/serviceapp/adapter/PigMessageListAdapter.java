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
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.im.model.MessageDto;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.DateUtil;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic only in name: every element is cast to MessageDto.
 */
public class PigMessageListAdapter<T> extends RecyclerView.Adapter<PigMessageListAdapter.ViewHolder> {

    Context mContext;
    private List<T> list = new ArrayList<>();

    private BitmapPool mPool;
    private CropCircleTransformation transformation;

    public PigMessageListAdapter(Context context) {
        this.mContext = context;

        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
    }

    /**
     * Stores the caller's list by reference; null yields zero rows and the caller must notify the
     * adapter.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * Appends in place and creates a list when none exists; a null argument throws.
     */
    public void addData(List<T> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public List<T> getDatas() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pig_msg_head_img_iv)
        ImageView itemPigMsgHeadImgIv;
        @BindView(R.id.item_pig_msg_user_name_tv)
        TextView itemPigMsgUserNameTv;
        @BindView(R.id.item_pig_msg_user_location_tv)
        TextView itemPigMsgUserLocationTv;
        @BindView(R.id.item_pig_msg_time_tv)
        TextView itemPigMsgTimeTv;
        @BindView(R.id.item_pig_msg_content_tv)
        TextView itemPigMsgContentTv;
        @BindView(R.id.item_pig_msg_num_tv)
        TextView itemPigMsgNumTv;
        @BindView(R.id.item_pig_msg_layout)
        LinearLayout itemPigMsgLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public PigMessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pig_message_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PigMessageListAdapter.ViewHolder holder, int position) {
        MessageDto dto = (MessageDto) list.get(position);

        String account=dto.getTargetAccount();
        // Integer.valueOf throws NumberFormatException when the account is null or not numeric,
        // which would abort the bind.
        UserInfo userInfo= ChatUtils.getUserInfoFromDb(Integer.valueOf(account));
        if(userInfo!=null){
            // An empty avatar clears the picture, so a recycled holder never keeps the previous
            // user's.
            if(!TextUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(mContext).load(userInfo.getAvatar())
                        .bitmapTransform(transformation).into(holder.itemPigMsgHeadImgIv);
            } else {
                Glide.clear(holder.itemPigMsgHeadImgIv);
                holder.itemPigMsgHeadImgIv.setImageDrawable(null);
            }
            holder.itemPigMsgUserNameTv.setText(userInfo.getNickname());
            holder.itemPigMsgUserLocationTv.setText(userInfo.getCompany());
        }else{
            // With no cached user the name and company views are left untouched, so a recycled row
            // may show another user's text until the user info is fetched and the list refreshed.
            RxBus.get().post("getUserInfo", account);
        }

        // Ten or more unread messages switch to the wider badge background; for example 9 uses the
        // small badge and 10 uses the wide one.
        if(dto.getNoReadNum()>=10){
            holder. itemPigMsgNumTv.setBackgroundResource(R.drawable.bg_messaga_num_more_ten);
        }else{
            holder. itemPigMsgNumTv.setBackgroundResource(R.drawable.bg_messaga_num_less_ten);
        }
        // INVISIBLE rather than GONE keeps the badge's space so the row layout does not shift.
        if(dto.getNoReadNum()>0){
            holder.itemPigMsgNumTv.setVisibility(View.VISIBLE);
        }else{
            holder.itemPigMsgNumTv.setVisibility(View.INVISIBLE);

        }
        // The count is converted to a String here; passing the bare int to setText would be taken
        // as a resource id.
        holder.itemPigMsgNumTv.setText(""+dto.getNoReadNum());

        holder.itemPigMsgTimeTv.setText(""+DateUtil.msgTimeFormat(dto.getTimeStamp()));
        String msgcontent= ChatUtils.getMsgcontent(dto.getMsgType(),dto.getLastChatMessage());
        holder.itemPigMsgContentTv.setText(msgcontent);



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
