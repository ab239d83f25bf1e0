/*
 * Feeds a RecyclerView with chat rows. Each ChatDto is sorted into one of nine view types by its
 * message type and sender, inflated into a matching holder, and filled by onBindViewHolder from
 * the message JSON it carries. The holders share a chain of base classes, so the time label and
 * avatar are set in common steps before the step for each type runs. Images and thumbnails come
 * through Glide from a local file when one exists, and otherwise from a URL or a download. Taps
 * open an image viewer or a video player, or play audio through playMedia with a frame animation.
 */
package com.renvezo.serviceapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.im.MediaUtil;
import com.renvezo.serviceapp.im.model.AudioMsg;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.im.model.ImMessage;
import com.renvezo.serviceapp.im.model.ImgMsg;
import com.renvezo.serviceapp.im.model.TextMsg;
import com.renvezo.serviceapp.im.model.VideoMsg;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.DateUtil;
import com.renvezo.serviceapp.utils.FileUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.utils.ScreenUtils;
import com.renvezo.serviceapp.utils.SizeUtils;
import com.renvezo.serviceapp.view.XCRoundImageViewByXfermode;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.TIMCallBack;
import com.tencent.TIMSnapshot;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;
import com.tencent.TIMVideoElem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 猪消息聊天列表适配器
 */
public class PigChatAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Used as Glide's context and to start activities. The image branches cast it to Activity, so
     * the adapter must be built with an Activity for those rows to bind.
     */
    Context mContext;
    /**
     * Shared with the caller: the constructor, setData and getDatas all pass the same reference,
     * so edits made outside change what this adapter binds.
     */
    private List<ChatDto> list = new ArrayList<>();
    /**
     * targetUserId is parsed with Integer.valueOf when a received row loads its avatar, so it must
     * be a decimal integer string.
     */
    private String userId, targetUserId;//当前登录人,对方ID
    private BitmapPool mPool;
    /**
     * A single circle-crop transformation built on Glide's bitmap pool, reused for every avatar
     * load.
     */
    private CropCircleTransformation transformation;
    /**
     * View type codes 0 to 8. getAdapterItemViewType returns only these, and onCreateViewHolder
     * maps each one to a single layout and holder class.
     */
    private final int Type_Send_Txt = 0;//发送的文本消息
    private final int Type_Receiver_Txt = 1;//接收到的文本消息
    private final int Type_Send_Image = 2;//发送的图片消息
    private final int Type_Receiver_Image = 3;//接收到的图片消息
    private final int Type_Send_Audio = 4;//发送的语音消息
    private final int Type_Receiver_Audio = 5;//接收到语音消息
    private final int Type_Hint = 6;//提示
    private final int Type_Send_Video = 7;//发送视频消息
    private final int Type_Receiver_Video = 8;//接收到视频消息

    /**
     * Keeps the given list itself rather than a copy, and builds the avatar transformation once
     * from this context's Glide bitmap pool.
     */
    public PigChatAdapter(Context context, List<ChatDto> chatlist, String my_userid, String other_userid) {
        mContext = context;
        this.list = chatlist;
        this.userId = my_userid;
        targetUserId = other_userid;
        mPool = Glide.get(mContext).getBitmapPool();// 初始化
        transformation = new CropCircleTransformation(mPool);
    }

    /**
     * Replaces only the list reference; nothing here notifies the RecyclerView of the change.
     */
    public void setData(List<ChatDto> chatlist) {
        this.list = chatlist;
    }

    /**
     * Appends to the current list, first creating one if the constructor or setData left it null.
     * A null chatlist makes addAll throw NullPointerException.
     */
    public void addData(List<ChatDto> chatlist) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.addAll(chatlist);
    }

    /**
     * Returns the live list, so a caller that changes it changes what this adapter binds.
     */
    public List<ChatDto> getDatas() {
        return this.list;
    }


    /**
     * Wraps the view in a holder with no bound fields. None of the instanceof checks in
     * onBindViewHolder match this holder, so binding leaves such a view untouched.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Inflates the layout for the view type without attaching it to parent, leaving the
     * RecyclerView to add it later.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == Type_Send_Txt) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_send_message, parent, false);
            return new SendTextViewHolder(itemView);
        } else if (Type_Receiver_Txt == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_received_message, parent, false);
            return new ReceivedTextViewHolder(itemView);
        } else if (Type_Send_Image == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_send_image, parent, false);
            return new SendImageViewHolder(itemView);
        } else if (Type_Receiver_Image == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_received_image, parent, false);
            return new ReceivedImageViewHolder(itemView);
        } else if (Type_Send_Video == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_send_video, parent, false);
            return new SendVideoViewHolder(itemView);
        } else if (Type_Receiver_Video == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_received_video, parent, false);
            return new ReceivedVideoViewHolder(itemView);
        } else if (Type_Send_Audio == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_send_audio, parent, false);
            return new SendAudioViewHolder(itemView);
        } else if (Type_Receiver_Audio == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_received_audio, parent, false);
            return new ReceivedAudioViewHolder(itemView);
        } else if (Type_Hint == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_other_message_hint, parent, false);
            return new HintViewHolder(itemView);
        }
        // Reached only for codes outside 0 to 8, which getAdapterItemViewType never returns.
        return null;
    }

    /**
     * Binds in three passes chosen by holder class. The first pass sets the time label for every
     * BaseViewHolder, the second sets the hint text or the avatar, and the third sets the content
     * and send status for each type. The later passes assume that the JSON in chatMessage matches
     * the message class of the holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, boolean isItem) {

        // position indexes the same list that getAdapterItemViewType read, so the holder class
        // matches this entry's type only if the list did not change between the two calls.
        final ChatDto chatDto = list.get(position);
        final String chatMessage = chatDto.getChatMessage();
        Logger.e("来了乐乐乐饿了了=" + chatMessage);
        // Used as milliseconds, since it is passed to new Date and to the DateUtil helpers.
        long timestamp = chatDto.getTimeStamp();

        // Every holder built in onCreateViewHolder is a BaseViewHolder, so only the plain holders
        // from getViewHolder skip the time label.
        if (holder instanceof BaseViewHolder) {
            if (((BaseViewHolder) holder).chatItemTimeIv != null) {

                // The first row always shows a label: the full date and time when the message is
                // from another day, and only hour and minute when it is from today.
                if (position == 0) {
                    Date d = new Date(timestamp);
                    if (!DateUtil.isToday(timestamp)) {
                        ((BaseViewHolder) holder).chatItemTimeIv.setText(DateUtil.getDateTimeString(timestamp));
                        ((BaseViewHolder) holder).chatItemTimeIv.setVisibility(View.VISIBLE);
                    } else {//今天 只显示时分
                        ((BaseViewHolder) holder).chatItemTimeIv.setText(DateUtil.gethour_minString(timestamp));//时分
                        ((BaseViewHolder) holder).chatItemTimeIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    Date d = new Date(timestamp);
                    // A later row shows its label only when DateUtil.getIntervalDays, given this
                    // row's and the previous row's timestamps, returns true. Otherwise the label
                    // is set GONE, which also hides a label left over from a recycled row.
                    long timestamp_pre = list.get(position - 1).getTimeStamp();//上一条数据的时间
                    if (!DateUtil.isToday(timestamp)) { //不是今天
                        if (DateUtil.getIntervalDays(timestamp, timestamp_pre)) {
                            ((BaseViewHolder) holder).chatItemTimeIv.setText(DateUtil.getDateTimeString(timestamp));
                            ((BaseViewHolder) holder).chatItemTimeIv.setVisibility(View.VISIBLE);
                        } else {
                            ((BaseViewHolder) holder).chatItemTimeIv.setVisibility(View.GONE);
                        }
                    } else {//今天 只显示时分
                        // The today branch passes the previous timestamp first, the reverse of the
                        // argument order in the other-day branch above.
                        if (DateUtil.getIntervalDays(timestamp_pre, timestamp)) {
                            ((BaseViewHolder) holder).chatItemTimeIv.setText(DateUtil.gethour_minString(timestamp));//时分
                            ((BaseViewHolder) holder).chatItemTimeIv.setVisibility(View.VISIBLE);
                        } else {
                            ((BaseViewHolder) holder).chatItemTimeIv.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }

        if (holder instanceof HintViewHolder) {
            if (((HintViewHolder) holder).chatItemOthersMessageHintTv != null) {
                // Hint rows use only the text field of the HintMsg JSON; they have no avatar or
                // send status views.
                HintMsg hintmsg = JsonUtils.fromJson(chatMessage, HintMsg.class);
                ((HintViewHolder) holder).chatItemOthersMessageHintTv.setText(hintmsg.getText());
            }
        } else if (holder instanceof BaseOtherViewHolder) {
            //设置用户头像
            if (((BaseOtherViewHolder) holder).chatItemUserImgIv != null) {
                String imgUrl = "";
                // Own messages use the logged-in user's avatar. Other messages use the stored
                // profile of targetUserId; if no profile is stored, imgUrl stays empty and is
                // still passed to Glide.
                if (chatDto.getIsSelf() == ChatDto.s_type) {
                    imgUrl = LoginInfo.getInstance().getAvatar();
                } else {
                    // Integer.valueOf throws NumberFormatException if targetUserId is not a
                    // decimal integer.
                    UserInfo userInfo = ChatUtils.getUserInfoFromDb(Integer.valueOf(targetUserId));
                    if (userInfo != null) {
                        imgUrl = userInfo.getAvatar();
                    }
                }
                // The shared circle-crop transformation makes every avatar round.
                Glide.with(mContext).load(imgUrl).bitmapTransform(transformation)
                        .into(((BaseOtherViewHolder) holder).chatItemUserImgIv);
            }
        }

        if (holder instanceof SendTextViewHolder) {

            if (((SendTextViewHolder) holder).chatItemTextMessageTv != null) {
                // Parsed from JSON on each bind, and it overwrites the text left in the reused
                // view.
                TextMsg textMsg = JsonUtils.fromJson(chatMessage, TextMsg.class);
                ((SendTextViewHolder) holder).chatItemTextMessageTv.setText(textMsg.getText());
            }

            // Send status drives two views. Failed shows the fail icon, sending shows the progress
            // bar, and any other status hides both. Every branch sets both views, so a reused row
            // keeps no stale status.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                if (((SendTextViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendTextViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendTextViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendTextViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                if (((SendTextViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendTextViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendTextViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendTextViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                if (((SendTextViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendTextViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendTextViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendTextViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedTextViewHolder) {

            if (((ReceivedTextViewHolder) holder).chatItemTextMessageTv != null) {
                TextMsg textMsg = JsonUtils.fromJson(chatMessage, TextMsg.class);
                ((ReceivedTextViewHolder) holder).chatItemTextMessageTv.setText(textMsg.getText());
            }

        } else if (holder instanceof SendImageViewHolder) {
            ImgMsg imgMsg = JsonUtils.fromJson(chatDto.getChatMessage(), ImgMsg.class);
            double imgw = imgMsg.getW();
            double imgh = imgMsg.getH();

            // ScreenUtils.getScreenDIP supplies the factor that turns the 100-unit box computed
            // below into pixels.
            float density = ScreenUtils.getScreenDIP(mContext);

            // A missing width or height falls back to 640 by 960. That gives a portrait box with
            // iw = 640 / (960 / 100) = 66.67 and ih = 100.
            if (imgw == 0 || imgh == 0) {
                imgw = 640;
                imgh = 960;
            }

            // The longer side of the image becomes 100 units and the other side keeps the aspect
            // ratio. For example, 1280x720 gives ih = 720 / (1280 / 100) = 56.25 and iw = 100.
            double ih = 100, iw = 100;//缩小比例  100 代表缩小宽和高此比例大小
            // A square image takes the else branch, where iw = imgw / (imgh / 100) = 100, so both
            // sides stay at 100.
            if (imgw > imgh) {
                ih = imgh / (imgw / ih);
            } else {
                iw = imgw / (imgh / ih);
            }

            // The existing params are changed in place and then set back, which makes the layout
            // request the new size.
            ViewGroup.LayoutParams ma = ((SendImageViewHolder) holder).chatItemImageLayout.getLayoutParams();
            // The cast truncates: 56.25 units at density 3 is 168.75 pixels and becomes 168, while
            // 100 units becomes 300.
            int imgHeight = (int) (ih * density);//转换为像素
            int imgWidth = (int) (iw * density);
            ma.height = imgHeight;
            ma.width = imgWidth;

            ((SendImageViewHolder) holder).chatItemImageLayout.setLayoutParams(ma);
            ((SendImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
            ((SendImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);

            // This repeats the round setting above. For this holder the condition is always true,
            // since getAdapterItemViewType picks SendImageViewHolder only for own messages.
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                ((SendImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
                ((SendImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);
            }

            // The local path is tried first. The first entry of the image list gives the remote
            // URL, and a null or empty list leaves the URL empty.
            final String filePath = imgMsg.getElem().getPath();
            String imgurl = "";//此处初始化，不然传到下面不能用
            if (imgMsg.getElem().getImageList() != null && imgMsg.getElem().getImageList().size() > 0) {
                imgurl = imgMsg.getElem().getImageList().get(0).getUrl();
            }

            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                // Loading is skipped while the Activity is finishing. This cast is where a context
                // that is not an Activity would fail.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load("file://" + filePath).into(((SendImageViewHolder) holder).chatItemImageIv);
                }
            } else {
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(imgurl).into(((SendImageViewHolder) holder).chatItemImageIv);
                }
            }

            // A final copy is needed because the anonymous listener can capture only effectively
            // final locals, and imgurl is reassigned above.
            final String finalimgurl = imgurl;
            ((SendImageViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // navToImageview checks the file again at tap time, so a file deleted after
                    // binding falls back to the URL.
                    navToImageview(filePath, finalimgurl);
                }
            });

            // Besides the shared pair of status views, the background overlay is shown only while
            // the picture is sending.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                ((SendImageViewHolder) holder).chatItemImageBgIv.setVisibility(View.GONE);
                if (((SendImageViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendImageViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendImageViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                ((SendImageViewHolder) holder).chatItemImageBgIv.setVisibility(View.VISIBLE);
                if (((SendImageViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendImageViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendImageViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                ((SendImageViewHolder) holder).chatItemImageBgIv.setVisibility(View.GONE);
                if (((SendImageViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendImageViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendImageViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedImageViewHolder) {

            // Uses the same sizing, source choice and click handling as the own picture row,
            // without the send status views. Here the box divides by the literal 100 instead of
            // ih, which holds the same value at that point.
            ImgMsg imgMsg = JsonUtils.fromJson(chatDto.getChatMessage(), ImgMsg.class);
            double imgw = imgMsg.getW();
            double imgh = imgMsg.getH();

            Logger.e("图片的item" + imgw + "==" + imgh);

            float density = ScreenUtils.getScreenDIP(mContext);

            if (imgw == 0 || imgh == 0) {
                imgw = 640;
                imgh = 960;
            }

            double ih = 100, iw = 100;//缩小比例  100 代表缩小宽和高此比例大小
            if (imgw > imgh) {
                ih = imgh / (imgw / 100);
            } else {
                iw = imgw / (imgh / 100);
            }

            ViewGroup.LayoutParams ma = ((ReceivedImageViewHolder) holder).chatItemImageLayout.getLayoutParams();
            int imgHeight = (int) (ih * density);//转换为像素
            int imgWidth = (int) (iw * density);
            ma.height = imgHeight;
            ma.width = imgWidth;

            ((ReceivedImageViewHolder) holder).chatItemImageLayout.setLayoutParams(ma);
            ((ReceivedImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
            ((ReceivedImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);


            // For received rows getIsSelf never equals s_type, given how getAdapterItemViewType
            // picks this holder, so only the round settings above apply.
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                ((ReceivedImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
                ((ReceivedImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);
            }

            final String filePath = imgMsg.getElem().getPath();

            String imgurl = "";//此处初始化，不然传到下面不能用
            if (imgMsg.getElem().getImageList() != null && imgMsg.getElem().getImageList().size() > 0) {
                imgurl = imgMsg.getElem().getImageList().get(0).getUrl();
            }

            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load("file://" + filePath).into(((ReceivedImageViewHolder) holder).chatItemImageIv);
                }
            } else {
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(imgurl).into(((ReceivedImageViewHolder) holder).chatItemImageIv);
                }
            }

            final String finalimgurl = imgurl;
            ((ReceivedImageViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navToImageview(filePath, finalimgurl);
                }
            });


        } else if (holder instanceof SendAudioViewHolder) {

            // Parsed once per bind and captured by the click listener, which passes its sound
            // element to playMedia.
            final AudioMsg audioMsg = JsonUtils.fromJson(chatMessage, AudioMsg.class);

            // getAdapterItemViewType gives this holder only to own messages, so the send animation
            // drawable is the one applied.
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                ((SendAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.send_audio_anim);
            } else {
                ((SendAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.received_audio_anim);
            }

            // The background must be an animation-list drawable, or this cast throws
            // ClassCastException. playMedia later starts and stops this same drawable object.
            final AnimationDrawable frameAnimation =
                    (AnimationDrawable) ((SendAudioViewHolder) holder).chatItemAudioIv.getBackground();


            ((SendAudioViewHolder) holder).chatAudioTimelenthTv.setText(audioMsg.getDuration() + "''");

            // Bubble width in pixels is 200 plus maxWidth for every 60 seconds of duration, using
            // integer division. If dp2px returns 300, a 12 s clip gives 200 + 3600 / 60 = 260, and
            // a 0 s clip stays at 200. Nothing caps the width, so clips longer than 60 s grow past
            // 200 + maxWidth.
            int maxWidth = SizeUtils.dp2px(mContext, 100);
            int basic = 60;

            int audiw = (200 + (maxWidth * audioMsg.getDuration()) / basic);


            ViewGroup.LayoutParams mf = ((SendAudioViewHolder) holder).chatItemAudioLayout.getLayoutParams();
            mf.width = audiw;
            ((SendAudioViewHolder) holder).chatItemAudioLayout.setLayoutParams(mf);


            ((SendAudioViewHolder) holder).chatItemAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMedia(frameAnimation, audioMsg.getElem());
                }
            });

            // Same three-way status handling as the own text row.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                if (((SendAudioViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendAudioViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendAudioViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendAudioViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                if (((SendAudioViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendAudioViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendAudioViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendAudioViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                if (((SendAudioViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendAudioViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendAudioViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendAudioViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedAudioViewHolder) {

            // Received voice rows repeat the sizing and animation setup of own voice rows and add
            // an unheard marker.
            final AudioMsg audioMsg = JsonUtils.fromJson(chatMessage, AudioMsg.class);

            // Only the else branch is reached here, because this holder is built for messages that
            // are not from the current user.
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                ((ReceivedAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.send_audio_anim);
            } else {
                ((ReceivedAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.received_audio_anim);
            }

            final AnimationDrawable frameAnimation =
                    (AnimationDrawable) ((ReceivedAudioViewHolder) holder).chatItemAudioIv.getBackground();


            ((ReceivedAudioViewHolder) holder).chatAudioTimelenthTv.setText(audioMsg.getDuration() + "''");

            int maxWidth = SizeUtils.dp2px(mContext, 100);
            int basic = 60;


            int audiw = (200 + (maxWidth * audioMsg.getDuration()) / basic);


            // The width is set on the params now but applied only after the marker visibility,
            // through setLayoutParams below.
            ViewGroup.LayoutParams mf = ((ReceivedAudioViewHolder) holder).chatItemAudioLayout.getLayoutParams();
            mf.width = audiw;

            // isRead 0 shows the marker and any other value hides it, so a recycled row does not
            // keep a stale marker.
            if (audioMsg.getIsRead() == 0) {
                ((ReceivedAudioViewHolder) holder).chatAudioIsread.setVisibility(View.VISIBLE);
            } else {
                ((ReceivedAudioViewHolder) holder).chatAudioIsread.setVisibility(View.GONE);
            }

            ((ReceivedAudioViewHolder) holder).chatItemAudioLayout.setLayoutParams(mf);


            ((ReceivedAudioViewHolder) holder).chatItemAudioLayout.setOnClickListener(new View.OnClickListener() {
                // The unread steps run only while the parsed audioMsg reports isRead 0. This
                // listener never changes audioMsg, so taps before the row is rebound from updated
                // data run the steps again. Playback follows in either case.
                @Override
                public void onClick(View v) {

                    //1.未听：删除红点
                    if (audioMsg.getIsRead() == 0) {
                        ((ReceivedAudioViewHolder) holder).chatAudioIsread.setVisibility(View.GONE);
                        //2.改变数据库中是否听过的字段
                        ChatUtils.changeAudioListened(chatDto.getMsgId());
                        //3.改变全局通知当前用户未听语音数量的字段
                        RxBus.get().post("onChangeAudioListened", chatDto.getMsgId());
                    }

                    playMedia(frameAnimation, audioMsg.getElem());
                }
            });

        } else if (holder instanceof SendVideoViewHolder) {
            // The thumbnail comes from three sources in order: the snapshot path in the message,
            // then a cache file named by the snapshot UUID, then a download to that cache file.
            final VideoMsg videoMsg = JsonUtils.fromJson(chatMessage, VideoMsg.class);

            //设置缩略图
            String snapshotPath = videoMsg.getElem().getSnapshotPath();
            ((SendVideoViewHolder) holder).chatItemImageIv.setTag(R.id.chat_item_image_iv, chatDto);

            // The tag is keyed by the image's own id and compared by reference in onSuccess, so
            // only the same ChatDto object passes the check, not an equal one.
            if (!TextUtils.isEmpty(snapshotPath) && FileUtils.fileIsExists(snapshotPath)) {
                Glide.with(mContext).load("file://" + snapshotPath).into(((SendVideoViewHolder) holder).chatItemImageIv);
            } else {
                final TIMSnapshot snapshot = videoMsg.getElem().getSnapshotInfo();
                // The cache location is derived from the snapshot UUID, so later binds of the same
                // snapshot find the downloaded file here.
                final String cacheFilePath = FileUtils.getCacheFilePath(snapshot.getUuid());
                if (!TextUtils.isEmpty(cacheFilePath) && FileUtils.fileIsExists(cacheFilePath)) {
                    Glide.with(mContext).load("file://" + cacheFilePath).into(((SendVideoViewHolder) holder).chatItemImageIv);
                } else {
                    // onError does nothing, so no thumbnail is loaded for this bind when the
                    // download fails.
                    snapshot.getImage(FileUtils.getCacheFilePath(snapshot.getUuid()), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {
                            // This runs when the download finishes; it draws only if the holder
                            // still shows the same row.
                            if (((SendVideoViewHolder) holder).chatItemImageIv.getTag(R.id.chat_item_image_iv) == chatDto) {
                                Glide.with(mContext).load("file://" + FileUtils.getCacheFilePath(snapshot.getUuid())).into(((SendVideoViewHolder) holder).chatItemImageIv);
                            }
                        }
                    });
                }
            }

            ((SendVideoViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the message's own file with ACTION_VIEW and type video/mp4 when
                    // that file exists. Otherwise it resolves a UUID and opens the cached copy,
                    // downloading it first if needed.
                    String filepath = videoMsg.getFilepath();
                    // 如果本地已经存在该视频文件，则打开查看
                    if (!TextUtils.isEmpty(filepath) && new File(filepath).exists()) {
                        final File file = new File(filepath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "video/mp4");
                        mContext.startActivity(intent);
                    } else {//否则下载
                        String uuid = videoMsg.getElem().getVideoInfo().getUuid();
                        // 收到的uuid为空的，造成消息取不到
                        if (TextUtils.isEmpty(uuid)) {
                            // This is the fallback when the element carries no UUID. The same JSON
                            // is read as an ImMessage and the UUID of its first element is used.
                            // Any exception there, such as a non-video element failing the cast,
                            // is swallowed and uuid keeps its previous value.
                            ImMessage msg = JsonUtils.fromJson(chatMessage, ImMessage.class);
                            try {
                                final TIMVideoElem imgEle = (TIMVideoElem) msg.getMessage().getElement(0);
                                if (imgEle != null)
                                    uuid = imgEle.getVideoInfo().getUuid();
                            } catch (Exception e) {
                            }
                        }
                        // Even with a UUID from the fallback, the download still goes through this
                        // message's own video info. The player opens only from onSuccess; onError
                        // just logs.
                        if (!FileUtils.isCacheFileExist(uuid)) {
                            // A final copy so the callback can rebuild the cache path.
                            final String filesname = uuid;
                            videoMsg.getElem().getVideoInfo().getVideo(FileUtils.getCacheFilePath(uuid), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    Logger.e("get video failed. code: " + code + " errmsg: " + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    final String path = FileUtils.getCacheFilePath(filesname);
                                    Logger.e("视频地址===" + path);

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(new File(path)), "video/mp4");
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            Logger.e("视频地址===" + FileUtils.getCacheFilePath(uuid));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(new File(FileUtils.getCacheFilePath(uuid))), "video/mp4");
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            // Same handling of the status pair as the other own rows; the overlay is left as it
            // was.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                if (((SendVideoViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendVideoViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendVideoViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendVideoViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                if (((SendVideoViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendVideoViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendVideoViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendVideoViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                if (((SendVideoViewHolder) holder).chatItemSendProgressbar != null
                        && ((SendVideoViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendVideoViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendVideoViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ReceivedVideoViewHolder) {
            // Received video rows use the same thumbnail chain and tag check as own video rows.
            final VideoMsg videoMsg = JsonUtils.fromJson(chatMessage, VideoMsg.class);

            //设置缩略图
            String snapshotPath = videoMsg.getElem().getSnapshotPath();
            ((ReceivedVideoViewHolder) holder).chatItemImageIv.setTag(R.id.chat_item_image_iv, chatDto);

            if (!TextUtils.isEmpty(snapshotPath) && FileUtils.fileIsExists(snapshotPath)) {
                Glide.with(mContext).load("file://" + snapshotPath).into(((ReceivedVideoViewHolder) holder).chatItemImageIv);
            } else {
                final TIMSnapshot snapshot = videoMsg.getElem().getSnapshotInfo();
                final String cacheFilePath = FileUtils.getCacheFilePath(snapshot.getUuid());
                if (!TextUtils.isEmpty(cacheFilePath) && FileUtils.fileIsExists(cacheFilePath)) {
                    Glide.with(mContext).load("file://" + cacheFilePath).into(((ReceivedVideoViewHolder) holder).chatItemImageIv);
                } else {
                    snapshot.getImage(FileUtils.getCacheFilePath(snapshot.getUuid()), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {
                            // Same reference check as in the own video row before the downloaded
                            // thumbnail is drawn.
                            if (((ReceivedVideoViewHolder) holder).chatItemImageIv.getTag(R.id.chat_item_image_iv) == chatDto) {
                                Glide.with(mContext).load("file://" + FileUtils.getCacheFilePath(snapshot.getUuid())).into(((ReceivedVideoViewHolder) holder).chatItemImageIv);
                            }
                        }
                    });
                }
            }

            ((ReceivedVideoViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same open-or-download logic as the own video row, written with an early
                    // return once an existing local file is opened.
                    String filepath = videoMsg.getFilepath();
                    if (!TextUtils.isEmpty(filepath)) {
                        final File file = new File(filepath);
                        // 如果本地已经存在该视频文件，则打开查看
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(file), "video/mp4");
                            mContext.startActivity(intent);
                            // Returning here skips the UUID lookup and the download below.
                            return;
                        }
                    }
                    //否则下载
                    String uuid = videoMsg.getElem().getVideoInfo().getUuid();
                    // 收到的uuid为空的，造成消息取不到
                    if (TextUtils.isEmpty(uuid)) {
                        // Exceptions while reading the fallback element are swallowed, so uuid
                        // keeps its previous value.
                        ImMessage msg = JsonUtils.fromJson(chatMessage, ImMessage.class);
                        try {
                            final TIMVideoElem imgEle = (TIMVideoElem) msg.getMessage().getElement(0);
                            if (imgEle != null)
                                uuid = imgEle.getVideoInfo().getUuid();
                        } catch (Exception e) {
                        }
                    }
                    // The cached copy is opened first if it exists; otherwise the video is
                    // downloaded to the cache path and opened once onSuccess runs.
                    if (!FileUtils.isCacheFileExist(uuid)) {
                        final String filesname = uuid;
                        videoMsg.getElem().getVideoInfo().getVideo(FileUtils.getCacheFilePath(uuid), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                Logger.e("get video failed. code: " + code + " errmsg: " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                final String path = FileUtils.getCacheFilePath(filesname);
                                Logger.e("视频地址===" + path);

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(path)), "video/mp4");
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        Logger.e("视频地址===" + FileUtils.getCacheFilePath(uuid));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(FileUtils.getCacheFilePath(uuid))), "video/mp4");
                        mContext.startActivity(intent);
                    }
                }
            });

        }


    }

    /**
     * Plays a voice message and drives its frame animation. If a local file exists at the
     * element's path, it is streamed straight to MediaUtil. Otherwise the bytes are fetched with
     * getSound, written to a temp audio file and played from there. In both paths the animation
     * starts after play is called, and the stop listener rewinds it to frame 0.
     */
    void playMedia(final AnimationDrawable frameAnimation, TIMSoundElem imgEle) {

        // getPath must not return null, because the File constructor throws NullPointerException
        // on a null path.
        File file = new File(imgEle.getPath());
        if (file.exists()) {//1.如果文件存在，直接播放
            try {
                FileInputStream fis = new FileInputStream(file);
                MediaUtil.getInstance().play(fis);
                frameAnimation.start();
                // The listener is set after playback starts. It stops the animation and selects
                // frame 0, so the icon returns to its resting image.
                MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                    @Override
                    public void onStop() {
                        frameAnimation.stop();
                        frameAnimation.selectDrawable(0);
                    }
                });
            } catch (IOException e) {
                // If opening or playing throws IOException, the animation start after it is
                // skipped and the error is only logged.
                Logger.e("play audio failed: " + e);
            }

        } else {//2.文件不存在去获取byte再播放
            // The download result arrives in a callback. onError only logs, so on failure nothing
            // plays and the animation does not start.
            imgEle.getSound(new TIMValueCallBack<byte[]>() {
                @Override
                public void onError(int i, String s) {
                    Logger.e("一场了==＝" + s);
                }

                @Override
                public void onSuccess(byte[] bytes) {
                    try {
                        // Each fetch writes to a file from FileUtils.getTempFile. The bytes are
                        // written and the stream closed before the file is reopened for playback.
                        File file = FileUtils.getTempFile(FileUtils.FileType.AUDIO);
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(bytes);
                        fos.close();
                        FileInputStream fis = new FileInputStream(file);
                        MediaUtil.getInstance().play(fis);
                        frameAnimation.start();
                        MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                            @Override
                            public void onStop() {
                                frameAnimation.stop();
                                frameAnimation.selectDrawable(0);
                            }
                        });
                    } catch (IOException e) {
                        Logger.e("一场了＝" + e.getMessage().toString());
                    }
                }

            });
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Chooses the row type from the message type string and from whether the message is the
     * current user's. TextUtils.equals accepts null, so any type other than Image, Video, Audio or
     * Hint, including null, is treated as text. Hint rows get one type for both senders. For
     * example, msgType "Audio" with getIsSelf not equal to s_type returns 5.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        ChatDto chatDto = list.get(position);
        String type = chatDto.getMsgType();
        Logger.e("type=" + type);

        if (TextUtils.equals(type, "Image")) {//图片
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                return Type_Send_Image;
            } else {
                return Type_Receiver_Image;
            }
        } else if (TextUtils.equals(type, "Video")) {//视频
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                return Type_Send_Video;
            } else {
                return Type_Receiver_Video;
            }

        } else if (TextUtils.equals(type, "Audio")) {//音频
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                return Type_Send_Audio;
            } else {
                return Type_Receiver_Audio;
            }

        } else if (TextUtils.equals(type, "Hint")) {//提示
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                return Type_Hint;
            } else {
                return Type_Hint;
            }


        } else {//文本
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                return Type_Send_Txt;
            } else {
                return Type_Receiver_Txt;
            }
        }
    }

    //自己发送-文本消息
    public class SendTextViewHolder extends BaseOtherViewHolder {
        /**
         * Required by the status logic in onBindViewHolder, which toggles it against the progress
         * bar.
         */
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_item_text_message_tv)
        TextView chatItemTextMessageTv;

        /**
         * Each holder constructor calls ButterKnife.bind after super, and every base constructor
         * does the same, so binding runs once for each level of the chain on every holder.
         */
        public SendTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //别人-文本消息
    public class ReceivedTextViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_text_message_tv)
        TextView chatItemTextMessageTv;

        public ReceivedTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //自己发送-图片消息
    public class SendImageViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        /**
         * Declared as the rounded image view so onBindViewHolder can set its round type and
         * radius.
         */
        @BindView(R.id.chat_item_image_iv)
        XCRoundImageViewByXfermode chatItemImageIv;
        /**
         * An overlay that is shown only while the picture is sending.
         */
        @BindView(R.id.chat_item_image_bg_iv)
        XCRoundImageViewByXfermode chatItemImageBgIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_item_image_send_image_progress_tv)
        TextView chatItemImageSendImageProgressTv;
        @BindView(R.id.chat_item_image_send_image_progress_layout)
        LinearLayout chatItemImageSendImageProgressLayout;
        /**
         * Resized to the computed box and used as the tap target for the preview.
         */
        @BindView(R.id.chat_item_image_layout)
        RelativeLayout chatItemImageLayout;

        public SendImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //别人-图片消息
    public class ReceivedImageViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_image_iv)
        XCRoundImageViewByXfermode chatItemImageIv;
        @BindView(R.id.chat_item_image_bg_iv)
        XCRoundImageViewByXfermode chatItemImageBgIv;
        @BindView(R.id.chat_item_image_layout)
        RelativeLayout chatItemImageLayout;

        public ReceivedImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //自己发送-语音消息
    public class SendAudioViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_audio_timelenth_tv)
        TextView chatAudioTimelenthTv;
        @BindView(R.id.chat_item_audio_iv)
        ImageView chatItemAudioIv;
        @BindView(R.id.chat_item_audio_layout)
        RelativeLayout chatItemAudioLayout;

        public SendAudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //别人-语音消息
    public class ReceivedAudioViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_audio_timelenth_tv)
        TextView chatAudioTimelenthTv;
        /**
         * A plain View used as the unheard marker; only its visibility changes.
         */
        @BindView(R.id.chat_audio_isread)
        View chatAudioIsread;
        @BindView(R.id.chat_item_audio_iv)
        ImageView chatItemAudioIv;
        @BindView(R.id.chat_item_audio_layout)
        RelativeLayout chatItemAudioLayout;

        public ReceivedAudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //自己发送-视频消息
    public class SendVideoViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        /**
         * Holds the video thumbnail and carries the ChatDto tag that matches asynchronous
         * downloads to the row.
         */
        @BindView(R.id.chat_item_image_iv)
        ImageView chatItemImageIv;
        @BindView(R.id.chat_item_image_bg_iv)
        ImageView chatItemImageBgIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_item_image_send_image_progress_tv)
        TextView chatItemImageSendImageProgressTv;
        @BindView(R.id.chat_item_image_send_image_progress_layout)
        LinearLayout chatItemImageSendImageProgressLayout;
        @BindView(R.id.chat_item_image_layout)
        RelativeLayout chatItemImageLayout;

        public SendVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //别人-视频消息
    public class ReceivedVideoViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_image_iv)
        ImageView chatItemImageIv;
        @BindView(R.id.chat_item_image_bg_iv)
        ImageView chatItemImageBgIv;
        @BindView(R.id.chat_item_image_layout)
        RelativeLayout chatItemImageLayout;

        public ReceivedVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //共同父类
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * A time label present in every row layout; onBindViewHolder shows or hides it for each
         * row based on the timestamps.
         */
        @BindView(R.id.chat_item_time_iv)
        TextView chatItemTimeIv;

        /**
         * The base constructor binds as well, so the time label is set before the subclass fields
         * are bound.
         */
        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //共同父类
    public class BaseOtherViewHolder extends BaseViewHolder {
        /**
         * The avatar for all rows other than hint rows, loaded with the circle-crop
         * transformation.
         */
        @BindView(R.id.chat_item_user_img_iv)
        ImageView chatItemUserImgIv;

        public BaseOtherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for hint rows: the time label plus a single text view, with no avatar or send status.
     */
    public class HintViewHolder extends BaseViewHolder {
        @BindView(R.id.chat_item_others_message_hint_tv)
        TextView chatItemOthersMessageHintTv;

        public HintViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 预览图片
     *
     * @param filepath
     * @param imgurl
     */
    private void navToImageview(String filepath, String imgurl) {

        Bundle bundle = new Bundle();

        if (!TextUtils.isEmpty(filepath) && FileUtils.fileIsExists(filepath)) {
            bundle.putString("Image_Url", "file://" + filepath);
        } else {
            bundle.putString("Image_Url", imgurl);
        }

        AppUtils.jump(mContext, ImageLookActivity.class, bundle);
    }

}
