/*
 * Shows one row per conversation in a RecyclerView built on BaseRecyclerAdapter.
 * onCreateViewHolder inflates the row and prepares a circular-crop Glide transformation.
 * onBindViewHolder fills the avatar, name, company, unread badge, time and last-message text.
 * One-to-one chats read the partner from the local database through ChatUtils and post an RxBus
 * event when none is stored; every other chat type reads group info instead. setData and addData
 * replace or append items and then redraw the whole list.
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

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.im.model.MessageDto;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.DateUtil;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter<T> extends BaseRecyclerAdapter<MessagesAdapter.ViewHolder> {

    /**
     * Although typed T, every item is cast to MessageDto in onBindViewHolder, so items of any
     * other type throw ClassCastException there.
     */
    private List<T> list = new ArrayList<>();
    /**
     * These three fields are set in onCreateViewHolder and read in onBindViewHolder. They stay
     * null until the first holder is created.
     */
    Context mContext;
    BitmapPool mPool;
    CropCircleTransformation transformation;

    public MessagesAdapter() {
    }

    public void setData(List<T> list) {
        // Keeps the caller's list reference rather than a copy, so a null list gives zero rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // Appends to whatever list setData stored, so a list the caller passed to setData grows as
        // well.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return this.list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // A holder built with isItem false skips ButterKnife binding, so its view fields stay
        // null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Reassigned on every create, so the latest parent's context and a fresh transformation
        // replace earlier ones.
        mContext = parent.getContext();
        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_messages, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        MessageDto dto = (MessageDto) list.get(position);
        Logger.e("DtO=" + dto.toString());
        // Any chat type but CHAT_C2C falls to the group branch.
        if (MessageDto.CHAT_C2C == dto.getChatType()) {
            final String userAccount = dto.getTargetAccount();
            // The target account must parse as a decimal int, because Integer.valueOf throws
            // NumberFormatException otherwise.
            final UserInfo userInfo = ChatUtils.getUserInfoFromDb(Integer.valueOf(userAccount));
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    Glide.with(mContext)
                            .load(userInfo.getAvatar())
                            .bitmapTransform(transformation)
                            .into(holder.itemPigMsgHeadImgIv);

                } else {
                    // Resource id 0 clears the image, so a recycled row does not keep another
                    // user's avatar.
                    holder.itemPigMsgHeadImgIv.setImageResource(0);
                }
                holder.itemPigMsgUserNameTv.setText(userInfo.getNickname());
                holder.itemPigMsgUserLocationTv.setText(userInfo.getCompany());
            } else {//本地没有用户信息，发事件请求获取单聊用户信息
                // The event carries the account so a subscriber can fetch the user; the text views
                // are not set on this path.
                RxBus.get().post("getChatUserInfoEvent", userAccount);
            }
        } else {//群聊
            final GroupInfoDto groupInfo = ChatUtils.getGroupInfo(dto.getGroupId(), dto.getUserAccount());
            if (groupInfo != null) {
                if (!TextUtils.isEmpty(groupInfo.getGroupFaceUrl())) {
                    Glide.with(mContext)
                            .load(groupInfo.getGroupFaceUrl())
                            .bitmapTransform(transformation)
                            .into(holder.itemPigMsgHeadImgIv);

                } else {
                    holder.itemPigMsgHeadImgIv.setImageResource(R.drawable.ic_group);
                }
                holder.itemPigMsgUserNameTv.setText(StringUtils.nullToEmpty(groupInfo.getGroupName()));
                holder.itemPigMsgUserLocationTv.setText("");
            } else {
                // With no group info, the placeholder icon and empty texts overwrite whatever a
                // recycled row showed.
                holder.itemPigMsgHeadImgIv.setImageResource(R.drawable.ic_group);
                holder.itemPigMsgUserNameTv.setText("");
                holder.itemPigMsgUserLocationTv.setText("");
            }

        }
        //未读数
        if (dto.getNoReadNum() == 0) {
            // Badge examples: 0 hides the badge but keeps its space (INVISIBLE); 7 shows "7", 42
            // shows "42", and 100 or more shows "99+".
            holder.itemPigMsgNumTv.setVisibility(View.INVISIBLE);
        } else if (dto.getNoReadNum() < 10) {
            holder.itemPigMsgNumTv.setVisibility(View.VISIBLE);
            holder.itemPigMsgNumTv.setText(dto.getNoReadNum()+"");
            holder.itemPigMsgNumTv.setBackgroundResource(R.drawable.bg_messaga_num_less_ten);
        } else if (dto.getNoReadNum() < 100) {
            holder.itemPigMsgNumTv.setVisibility(View.VISIBLE);
            holder.itemPigMsgNumTv.setText(dto.getNoReadNum()+"");
            holder.itemPigMsgNumTv.setBackgroundResource(R.drawable.bg_messaga_num_less_ten);
        } else {
            holder.itemPigMsgNumTv.setVisibility(View.VISIBLE);
            holder.itemPigMsgNumTv.setText("99+");
            holder.itemPigMsgNumTv.setBackgroundResource(R.drawable.bg_messaga_num_less_ten);
        }
        //时间
        holder.itemPigMsgTimeTv.setText("" + DateUtil.msgTimeFormat(dto.getTimeStamp()));
        //显示最后消息的内容
        String msgcontent = ChatUtils.getMsgcontent(dto.getMsgType(), dto.getLastChatMessage());
        holder.itemPigMsgContentTv.setText(msgcontent);
    }

    @Override
    public int getAdapterItemCount() {

        // A null list, for example after setData(null), counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                // Only rows created with isItem true get their views bound.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
