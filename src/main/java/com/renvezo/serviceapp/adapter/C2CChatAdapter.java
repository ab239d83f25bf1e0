/*
 * Drives a RecyclerView of one-to-one chat messages. getAdapterItemViewType turns each ChatDto's
 * message type and isSelf flag into one of nine row types, onCreateViewHolder inflates the
 * matching layout into a ButterKnife-bound holder, and onBindViewHolder fills it by parsing the
 * row's JSON message body into a text, image, audio, video or hint model. Shared state is the
 * message list, the context and avatar transformation captured at holder creation, and the RxBus
 * topics posted for missing user info and listened audio. Click handlers open the image viewer,
 * play audio through playMedia, or download videos and hand them to an external player.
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
 * Overrides the getAdapterItemCount, getAdapterItemViewType and isItem-taking create and bind
 * hooks of BaseRecyclerAdapter. Every row holder it creates extends BaseViewHolder; only the bare
 * holder from getViewHolder does not.
 */
public class C2CChatAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference to whatever setData was given. setData may set it to null,
     * which getAdapterItemCount and addData both tolerate.
     */
    private List<ChatDto> list = new ArrayList<>();
    /**
     * Taken from the parent of the most recent onCreateViewHolder call. Binds and click handlers
     * use it for Glide, intents and the image viewer, and the image rows cast it to Activity, so
     * the RecyclerView must live in an Activity.
     */
    Context mContext;
    /**
     * Circle crop applied to avatar loads. It is rebuilt from Glide's bitmap pool on every holder
     * creation, so binds use the latest one.
     */
    private CropCircleTransformation transformation;

    /**
     * Row type ids 0 to 8, returned by getAdapterItemViewType and switched on in
     * onCreateViewHolder. Send types pair with isSelf equal to ChatDto.s_type, receiver types with
     * any other value, and Type_Hint ignores isSelf.
     */
    private final int Type_Send_Txt = 0;
    private final int Type_Receiver_Txt = 1;
    private final int Type_Send_Image = 2;
    private final int Type_Receiver_Image = 3;
    private final int Type_Send_Audio = 4;
    private final int Type_Receiver_Audio = 5;
    private final int Type_Hint = 6;   //会话提示
    private final int Type_Send_Video = 7;   //视频
    private final int Type_Receiver_Video = 8;   //视频

    /**
     * Glide bitmap pool behind the avatar transformation; it is refreshed together with the
     * transformation in onCreateViewHolder.
     */
    private BitmapPool mPool;

    /**
     * Stores the caller's own list instance without copying it and redraws every row. Later
     * addData calls append into that same list.
     */
    public void setData(List<ChatDto> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends the given messages, first creating the list if setData left it null, then redraws
     * everything. A null argument makes addAll throw.
     */
    public void addData(List<ChatDto> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes show up on the next notify.
     */
    public List<ChatDto> getDatas() {
        return this.list;
    }

    /**
     * Wraps a view in an anonymous holder with no bound fields, so none of the instanceof branches
     * in onBindViewHolder match it.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Setting the context, pool and transformation here ensures they exist before the first
        // onBindViewHolder, which only runs on a holder that has been created.
        this.mContext = parent.getContext();
        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
        if (viewType == Type_Send_Txt) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_message, parent, false);
            return new SendTextViewHolder(view);
        } else if (Type_Receiver_Txt == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_received_message, parent, false);
            return new ReceivedTextViewHolder(view);
        }
        if (Type_Send_Image == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_image, parent, false);
            return new SendImageViewHolder(view);
        } else if (Type_Receiver_Image == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_received_image, parent, false);
            return new ReceivedImageViewHolder(view);
        }
        if (Type_Send_Video == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_video, parent, false);
            return new SendVideoViewHolder(view);
        } else if (Type_Receiver_Video == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_received_video, parent, false);
            return new ReceivedVideoViewHolder(view);
        } else if (Type_Send_Audio == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_audio, parent, false);
            return new SendAudioViewHolder(view);
        } else if (Type_Receiver_Audio == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_received_audio, parent, false);
            return new ReceivedAudioViewHolder(view);
        } else if (Type_Hint == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_other_message_hint, parent, false);
            return new HintViewHolder(view);
        }
        // An id outside 0 to 8 yields no holder; getAdapterItemViewType only produces ids in that
        // range.
        return null;
    }

    /**
     * Fills a holder in stages: the time label for every BaseViewHolder, then either the hint text
     * or the avatar, then the type-specific content, status views and click handler. The type
     * checks run from most general to most specific, so a SendImageViewHolder passes the
     * BaseViewHolder, BaseOtherViewHolder and SendImageViewHolder branches in turn.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int _position, boolean isItem) {
        final int position = _position;
        ChatDto chatDto = list.get(position);
        // chatnessage holds the message JSON that each branch below parses into its own model
        // type.
        String chatnessage = chatDto.getChatMessage();
        long timestam = chatDto.getTimeStamp();
        // The time label is always shown on the first row, and on later rows only when
        // DateUtil.getIntervalDays returns true for this row and the previous one. Today's rows
        // show hour and minute, older rows the full date and time.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            if (baseViewHolder.chatItemTimeIv != null) {
                // Row 0 has no predecessor, so its label is always visible.
                if (position == 0) {
                    Date data = new Date(timestam);
                    if (!DateUtil.isToday(timestam)) {

                        baseViewHolder.chatItemTimeIv.setText(DateUtil.getDateTimeString(timestam));
                        baseViewHolder.chatItemTimeIv.setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.chatItemTimeIv.setText(DateUtil.gethour_minString(timestam));
                        baseViewHolder.chatItemTimeIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    Date data = new Date(timestam);
                    // Reads the previous row's timestamp. position is at least 1 here, so position
                    // - 1 is a valid index.
                    ChatDto chatDto1 = list.get(position - 1);
                    long timestambefore = chatDto1.getTimeStamp();
                    // For a row not from today the check takes (current, previous). When it is
                    // false the label is set to GONE, so it takes no space.
                    if (!DateUtil.isToday(timestam)) {
                        if (DateUtil.getIntervalDays(timestam, timestambefore)) {
                            baseViewHolder.chatItemTimeIv.setText(DateUtil.getDateTimeString(timestam));
                            baseViewHolder.chatItemTimeIv.setVisibility(View.VISIBLE);
                        } else {
                            baseViewHolder.chatItemTimeIv.setVisibility(View.GONE);
                        }
                    } else {
                        // Here the arguments go in the order (previous, current), the reverse of
                        // the older-row branch above.
                        if (DateUtil.getIntervalDays(timestambefore, timestam)) {
                            baseViewHolder.chatItemTimeIv.setText(DateUtil.gethour_minString(timestam));
                            baseViewHolder.chatItemTimeIv.setVisibility(View.VISIBLE);
                        } else {
                            baseViewHolder.chatItemTimeIv.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }

        // Hint rows carry JSON with a text field, which is parsed again on every bind.
        if (holder instanceof HintViewHolder) {
            HintViewHolder hintViewHolder = (HintViewHolder) holder;
            if (hintViewHolder.chatItemOthersMessageHintTv != null) {
                HintMsg hintMsg = JsonUtils.fromJson(chatnessage, HintMsg.class);
                hintViewHolder.chatItemOthersMessageHintTv.setText(hintMsg.getText());
            }

        } else if (holder instanceof BaseOtherViewHolder) {
            // Text, image, audio and video rows all get an avatar here. HintViewHolder extends
            // BaseViewHolder directly and so skips this branch.
            BaseOtherViewHolder baseOtherViewHolder = (BaseOtherViewHolder) holder;
            if (baseOtherViewHolder.chatItemUserImgIv != null) {
                // An isSelf value of 0 means the message was sent by this user. For those rows the
                // avatar URL comes from the login info.
                if (chatDto.getIsSelf() == ChatDto.s_type) {
                    //自己
                    String imgurl = LoginInfo.getInstance().getAvatar();
                    Glide.with(mContext).load(imgurl).bitmapTransform(transformation).into(baseOtherViewHolder.chatItemUserImgIv);
                } else {
                    // The other party's avatar comes from locally stored user info.
                    // Integer.valueOf throws NumberFormatException if targetAccount is not a
                    // decimal integer string.
                    UserInfo userInfo = ChatUtils.getUserInfoFromDb(Integer.valueOf(chatDto.getTargetAccount()));
                    if (userInfo != null) {
                        String imgurl = userInfo.getAvatar();
                        Glide.with(mContext).load(imgurl).bitmapTransform(transformation).into(baseOtherViewHolder.chatItemUserImgIv);
                    } else {
                        // When no stored info exists, nothing is loaded into the avatar on this
                        // bind; instead the account id is posted on the getChatUserInfoEvent RxBus
                        // topic.
                        RxBus.get().post("getChatUserInfoEvent", chatDto.getTargetAccount());
                    }
                }
            }

        }
        if (holder instanceof SendTextViewHolder) {
            SendTextViewHolder sendTextViewHolder = (SendTextViewHolder) holder;
            if (sendTextViewHolder.chatItemTextMessageTv != null) {
                TextMsg textMsg = JsonUtils.fromJson(chatnessage, TextMsg.class);
                sendTextViewHolder.chatItemTextMessageTv.setText(textMsg.getText());
            }
            // Maps msgStatus to the two indicators: ChatDto.no_succeed shows chatItemSendFailIv,
            // ChatDto.sending shows chatItemSendProgressbar, and any other status hides both.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                if (sendTextViewHolder.chatItemSendProgressbar != null && sendTextViewHolder.chatItemSendFailIv != null) {
                    sendTextViewHolder.chatItemSendProgressbar.setVisibility(View.GONE);
                    sendTextViewHolder.chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                if (sendTextViewHolder.chatItemSendProgressbar != null && sendTextViewHolder.chatItemSendFailIv != null) {
                    sendTextViewHolder.chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    sendTextViewHolder.chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                if (sendTextViewHolder.chatItemSendProgressbar != null && sendTextViewHolder.chatItemSendFailIv != null) {
                    sendTextViewHolder.chatItemSendProgressbar.setVisibility(View.GONE);
                    sendTextViewHolder.chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedTextViewHolder) {
            // Received text rows have no status indicators, so only the text is set.
            ReceivedTextViewHolder receivedTextViewHolder = (ReceivedTextViewHolder) holder;
            if (receivedTextViewHolder.chatItemTextMessageTv != null) {
                TextMsg textMsg = JsonUtils.fromJson(chatnessage, TextMsg.class);
                receivedTextViewHolder.chatItemTextMessageTv.setText(textMsg.getText());
            }

        } else if (holder instanceof SendImageViewHolder) {
            // Image rows are sized from the width and height stored in the message, not from the
            // loaded bitmap, so the layout is fixed before Glide finishes.
            ImgMsg imgMsg = JsonUtils.fromJson(chatDto.getChatMessage(), ImgMsg.class);
            double imagewidth = imgMsg.getW();
            double iamgeheight = imgMsg.getH();
            float screenDensity = ScreenUtils.getScreenDIP(mContext);
            //计算图片与屏幕的比例
            double bigwidth = 120;
            double bighigh = 80;
            // A missing width or height falls back to 640 x 960, which is portrait and so picks
            // the 80 x 120 box below.
            if (imagewidth == 0 || iamgeheight == 0) {
                imagewidth = 640;
                iamgeheight = 960;
            }
            // Only a strictly wider image keeps the 120 x 80 landscape box; square and tall images
            // get 80 x 120.
            if (!(imagewidth > iamgeheight)) {
                bigwidth = 80;
                bighigh = 120;
            }
            ViewGroup.LayoutParams layoutParams = ((SendImageViewHolder) holder).chatItemImageLayout.getLayoutParams();
            // Box size in pixels is the dp size times the factor from ScreenUtils.getScreenDIP,
            // truncated to int. For example, with a factor of 3.0 a 1280 x 720 image gives 360 x
            // 240 and a 500 x 500 image gives 240 x 360.
            int widthPx = (int) (bigwidth * screenDensity);
            int heightPx = (int) (bighigh * screenDensity);
            layoutParams.height = heightPx;
            layoutParams.width = widthPx;
            ((SendImageViewHolder) holder).chatItemImageLayout.setLayoutParams(layoutParams);
            //圆角
            ((SendImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
            ((SendImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);

            if (chatDto.getIsSelf() == ChatDto.s_type) {
                //自己
                ((SendImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
                ((SendImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);
            }
            // getElem() must be non-null here. Its path names a local copy of the image, which is
            // preferred over the remote URL.
            final  String filePath = imgMsg.getElem().getPath();
            String tempurl = "";
            // The remote URL is the first entry of the image list, or empty when the list is null
            // or empty.
            if (imgMsg.getElem().getImageList() != null && imgMsg.getElem().getImageList().size() > 0) {
                tempurl = imgMsg.getElem().getImageList().get(0).getUrl();
            } else {
                tempurl = "";
            }
            final String finalimgurl = tempurl;
            //取缓存图
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                // Glide loads are skipped while the hosting Activity is finishing. The cast throws
                // ClassCastException if mContext is not an Activity.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load("file://" + filePath).into(((SendImageViewHolder) holder).chatItemImageIv);
                }
            } else {
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(finalimgurl).into(((SendImageViewHolder) holder).chatItemImageIv);
                }

            }

            ((SendImageViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both sources are captured so the viewer can re-check the local file at click
                    // time and fall back to the URL.
                    navToImageview(filePath, finalimgurl);
                }
            });
            // Status handling matches the text rows, plus chatItemImageBgIv, which is visible only
            // while the status is ChatDto.sending.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                ((SendImageViewHolder) holder).chatItemImageBgIv.setVisibility(View.GONE);
                if (((SendImageViewHolder) holder).chatItemSendProgressbar != null && ((SendImageViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendImageViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                ((SendImageViewHolder) holder).chatItemImageBgIv.setVisibility(View.VISIBLE);
                if (((SendImageViewHolder) holder).chatItemSendProgressbar != null && ((SendImageViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendImageViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                ((SendImageViewHolder) holder).chatItemImageBgIv.setVisibility(View.GONE);
                if (((SendImageViewHolder) holder).chatItemSendProgressbar != null && ((SendImageViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendImageViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendImageViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedImageViewHolder) {
            // Uses the same sizing, rounding, source choice and click handling as the sent image
            // row, without status indicators, and also logs the stored dimensions.
            ImgMsg imgMsg = JsonUtils.fromJson(chatDto.getChatMessage(), ImgMsg.class);
            double imagewidth = imgMsg.getW();
            double iamgeheight = imgMsg.getH();

            Logger.e("图片的item" + imagewidth + "==" + iamgeheight);
            float screenDensity = ScreenUtils.getScreenDIP(mContext);
            //计算图片与屏幕的比例
            double bigwidth = 120;
            double bighigh = 80;
            if (imagewidth == 0 || iamgeheight == 0) {
                imagewidth = 640;
                iamgeheight = 960;
            }
            if (!(imagewidth > iamgeheight)) {
                bigwidth = 80;
                bighigh = 120;
            }

            ViewGroup.LayoutParams layoutParams = ((ReceivedImageViewHolder) holder).chatItemImageLayout.getLayoutParams();
            int widthPx = (int) (bigwidth * screenDensity);
            int heightPx = (int) (bighigh * screenDensity);
            layoutParams.height = heightPx;
            layoutParams.width = widthPx;
            ((ReceivedImageViewHolder) holder).chatItemImageLayout.setLayoutParams(layoutParams);

            //圆角
            ((ReceivedImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
            ((ReceivedImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);

            if (chatDto.getIsSelf() == ChatDto.s_type) {
                //自己
                ((ReceivedImageViewHolder) holder).chatItemImageIv.setType(XCRoundImageViewByXfermode.TYPE_ROUND);
                ((ReceivedImageViewHolder) holder).chatItemImageIv.setRoundBorderRadius(10);
            }
            final String filePath = imgMsg.getElem().getPath();
            String tempurl = "";
            if (imgMsg.getElem().getImageList() != null && imgMsg.getElem().getImageList().size() > 0) {
                tempurl = imgMsg.getElem().getImageList().get(0).getUrl();
            } else {
                tempurl = "";
            }
            final String finalimgurl = tempurl;
            //取缓存图
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {

                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load("file://" + filePath).into(((ReceivedImageViewHolder) holder).chatItemImageIv);
                }

            } else {
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(finalimgurl).into(((ReceivedImageViewHolder) holder).chatItemImageIv);
                }

            }

            ((ReceivedImageViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    navToImageview(filePath, finalimgurl);
                }
            });

        } else if (holder instanceof SendAudioViewHolder) {
            // Audio rows parse an AudioMsg. The captured audioMsg and frameAnimation are reused by
            // the click handler for playback.
            final AudioMsg audioMsg = JsonUtils.fromJson(chatnessage, AudioMsg.class);
            //播放动画
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                ((SendAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.send_audio_anim);
            } else {
                ((SendAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.received_audio_anim);
            }

            // The cast requires the chosen background drawable to be an AnimationDrawable; this is
            // the animation that playMedia starts and resets.
            final AnimationDrawable frameAnimation = (AnimationDrawable) ((SendAudioViewHolder) holder).chatItemAudioIv.getBackground();
            ((SendAudioViewHolder) holder).chatAudioTimelenthTv.setText(audioMsg.getDuration() + "''");
            // Bubble width in pixels is dp2px(100) * duration / 60 + 200 in integer arithmetic, so
            // it grows linearly with the duration. For example, if dp2px(100) returns 300, a
            // duration of 12 gives 300 * 12 / 60 + 200 = 260, a duration of 60 gives 500, and 0
            // gives 200.
            int audioLenght = SizeUtils.dp2px(mContext, (float) (100.00)) * audioMsg.getDuration() / 60 + 200;
            ViewGroup.LayoutParams layoutParams = ((SendAudioViewHolder) holder).chatItemAudioLayout.getLayoutParams();
            layoutParams.width = audioLenght;
            ((SendAudioViewHolder) holder).chatItemAudioLayout.setLayoutParams(layoutParams);
            ((SendAudioViewHolder) holder).chatItemAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playMedia(frameAnimation, audioMsg.getElem());
                    //播放声音
                }
            });
            // Same three-way status mapping as the sent text rows.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                if (((SendAudioViewHolder) holder).chatItemSendProgressbar != null && ((SendAudioViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendAudioViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendAudioViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                if (((SendAudioViewHolder) holder).chatItemSendProgressbar != null && ((SendAudioViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendAudioViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendAudioViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                if (((SendAudioViewHolder) holder).chatItemSendProgressbar != null && ((SendAudioViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendAudioViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendAudioViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedAudioViewHolder) {
            // Same animation and width logic as the sent audio rows. This row adds the unread
            // marker and marks the message listened on the first play.
            final AudioMsg audioMsg = JsonUtils.fromJson(chatnessage, AudioMsg.class);
            //播放动画
            if (chatDto.getIsSelf() == ChatDto.s_type) {
                ((ReceivedAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.send_audio_anim);
            } else {
                ((ReceivedAudioViewHolder) holder).chatItemAudioIv.setBackgroundResource(R.drawable.received_audio_anim);
            }

            final AnimationDrawable frameAnimation = (AnimationDrawable) ((ReceivedAudioViewHolder) holder).chatItemAudioIv.getBackground();
            ((ReceivedAudioViewHolder) holder).chatAudioTimelenthTv.setText(audioMsg.getDuration() + "''");
            int audioLenght = SizeUtils.dp2px(mContext, (float) (100.00)) * audioMsg.getDuration() / 60 + 200;
            ViewGroup.LayoutParams layoutParams = ((ReceivedAudioViewHolder) holder).chatItemAudioLayout.getLayoutParams();
            layoutParams.width = audioLenght;
            // isRead == 0 shows the unread marker chatAudioIsread; any other value hides it.
            if (audioMsg.getIsRead() == 0) {
                ((ReceivedAudioViewHolder) holder).chatAudioIsread.setVisibility(View.VISIBLE);
            } else {
                ((ReceivedAudioViewHolder) holder).chatAudioIsread.setVisibility(View.GONE);
            }
            ((ReceivedAudioViewHolder) holder).chatItemAudioLayout.setLayoutParams(layoutParams);

            ((ReceivedAudioViewHolder) holder).chatItemAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On a click while the parsed message is unread, the marker is hidden,
                    // ChatUtils.changeAudioListened records the msgId, and the msgId is posted on
                    // the onChangeAudioListened topic, all before playback starts.
                    if (audioMsg.getIsRead() == 0) {
                        ((ReceivedAudioViewHolder) holder).chatAudioIsread.setVisibility(View.GONE);
                        ChatUtils.changeAudioListened(chatDto.getMsgId());
                        RxBus.get().post("onChangeAudioListened", chatDto.getMsgId());
                    }
                    playMedia(frameAnimation, audioMsg.getElem());
                    //播放声音
                }
            });
        } else if (holder instanceof SendVideoViewHolder) {
            // The image view is tagged with this row's ChatDto before any asynchronous load, so a
            // late snapshot callback can tell whether the view has been rebound.
            final VideoMsg videoMsg = JsonUtils.fromJson(chatnessage, VideoMsg.class);
            ((SendVideoViewHolder) holder).chatItemImageIv.setTag(R.id.chat_item_image_iv, chatDto);
            // Snapshot sources are tried in order: the local snapshot path, then a cached file
            // named by the snapshot UUID, then a download of the snapshot into that cache path.
            String cacheSnapshot =  videoMsg.getElem().getSnapshotPath();//本地

            if(!TextUtils.isEmpty(cacheSnapshot) && FileUtils.fileIsExists(cacheSnapshot)){
                Glide.with(mContext).load("file://" + cacheSnapshot).into(((SendVideoViewHolder) holder).chatItemImageIv);
            }else {
                final TIMSnapshot tim = videoMsg.getElem().getSnapshotInfo();
                if( !TextUtils.isEmpty( FileUtils.getCacheFilePath(tim.getUuid())) && FileUtils.fileIsExists( FileUtils.getCacheFilePath(tim.getUuid()))){
                    Glide.with(mContext).load("file://" +  FileUtils.getCacheFilePath(tim.getUuid())).into(((SendVideoViewHolder) holder).chatItemImageIv);
                }else {
                    // onError does nothing, so when the download fails no snapshot is drawn for
                    // this row.
                    tim.getImage(FileUtils.getCacheFilePath(tim.getUuid()), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }
                        @Override
                        public void onSuccess() {
                            // This callback fires later; it draws only if the holder still shows
                            // the same row.
                            if (((SendVideoViewHolder) holder).chatItemImageIv.getTag(R.id.chat_item_image_iv) != chatDto) {
                                return;
                            }
                            Glide.with(mContext).load("file://" +  FileUtils.getCacheFilePath(tim.getUuid())).into(((SendVideoViewHolder) holder).chatItemImageIv);
                        }
                    });
                }
            }

            ((SendVideoViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback order is the local file path, then the cached download named by the
                    // video UUID, then a download followed by an external viewer. An empty file
                    // path skips the local file.
                    String cacheFilepath = videoMsg.getFilepath();
                    File file = TextUtils.isEmpty(cacheFilepath) ? null : new File(cacheFilepath);
                    if (file != null && file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "video/mp4");
                        mContext.startActivity(intent);
                    } else {
                        // When the element carries no video UUID, the raw message JSON is parsed
                        // as an ImMessage and the UUID is read from its first element. Any
                        // exception there, such as a non-video element or a null message, is
                        // swallowed and leaves the UUID empty.
                        String videoUUID =  videoMsg.getElem().getVideoInfo().getUuid();
                        if(TextUtils.isEmpty(videoUUID)){
                            ImMessage imMessage = JsonUtils.fromJson(chatnessage, ImMessage.class);
                            try {

                                // 先获取消息中的第i个元素,每个msg可以有多个elem(内容)
                                TIMVideoElem videoElem = (TIMVideoElem) imMessage.getMessage().getElement(0);
                                if (null != videoElem){
                                    videoUUID =  videoElem.getVideoInfo().getUuid();
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The download always goes through the message's own video info into the
                        // cache path named by the UUID, and the external viewer starts only from
                        // onSuccess. On failure only a log entry is written.
                        if(!FileUtils.isCacheFileExist(videoUUID)){
                            final String filesname = videoUUID;
                            videoMsg.getElem().getVideoInfo().getVideo(FileUtils.getCacheFilePath(videoUUID), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    Logger.e("get video failed. code: " + code + " errmsg: " + desc);
                                }
                                @Override
                                public void onSuccess() {
                                    Logger.e("视频地址===" +  FileUtils.getCacheFilePath(filesname));
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(new File( FileUtils.getCacheFilePath(filesname))), "video/mp4");
                                    mContext.startActivity(intent);
                                }
                            });
                        }else{
                            // The file is already cached, so it opens at once. startActivity
                            // throws ActivityNotFoundException if no app handles video/mp4.
                            Logger.e("视频地址===" +  FileUtils.getCacheFilePath(videoUUID));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(new File( FileUtils.getCacheFilePath(videoUUID))), "video/mp4");
                            mContext.startActivity(intent);
                        }


                    }
                }
            });

            // Same three-way status mapping as the other sent rows; chatItemImageBgIv is left
            // untouched here.
            if (chatDto.getMsgStatus() == ChatDto.no_succeed) {
                if (((SendVideoViewHolder) holder).chatItemSendProgressbar != null && ((SendVideoViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendVideoViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendVideoViewHolder) holder).chatItemSendFailIv.setVisibility(View.VISIBLE);
                }
            } else if (chatDto.getMsgStatus() == ChatDto.sending) {
                if (((SendVideoViewHolder) holder).chatItemSendProgressbar != null && ((SendVideoViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendVideoViewHolder) holder).chatItemSendProgressbar.setVisibility(View.VISIBLE);
                    ((SendVideoViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            } else {
                if (((SendVideoViewHolder) holder).chatItemSendProgressbar != null && ((SendVideoViewHolder) holder).chatItemSendFailIv != null) {
                    ((SendVideoViewHolder) holder).chatItemSendProgressbar.setVisibility(View.GONE);
                    ((SendVideoViewHolder) holder).chatItemSendFailIv.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ReceivedVideoViewHolder) {

            // Same snapshot loading as the sent video row; received rows have no status
            // indicators.
            final VideoMsg videoMsg = JsonUtils.fromJson(chatnessage, VideoMsg.class);
            ((ReceivedVideoViewHolder) holder).chatItemImageIv.setTag(R.id.chat_item_image_iv, chatDto);
            String cacheSnapshot =  videoMsg.getElem().getSnapshotPath();//本地
            if(!TextUtils.isEmpty(cacheSnapshot) && FileUtils.fileIsExists(cacheSnapshot)){
                Glide.with(mContext).load("file://" + cacheSnapshot).into(((ReceivedVideoViewHolder) holder).chatItemImageIv);
            }else {
                final TIMSnapshot tim = videoMsg.getElem().getSnapshotInfo();
                if( !TextUtils.isEmpty( FileUtils.getCacheFilePath(tim.getUuid())) && FileUtils.fileIsExists( FileUtils.getCacheFilePath(tim.getUuid()))){
                    Glide.with(mContext).load("file://" +  FileUtils.getCacheFilePath(tim.getUuid())).into(((ReceivedVideoViewHolder) holder).chatItemImageIv);
                }else {
                    tim.getImage(FileUtils.getCacheFilePath(tim.getUuid()), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }
                        @Override
                        public void onSuccess() {
                            // Skips drawing when the view has since been rebound to another row,
                            // as in the sent video row.
                            if (((ReceivedVideoViewHolder) holder).chatItemImageIv.getTag(R.id.chat_item_image_iv) != chatDto) {
                                return;
                            }
                            Glide.with(mContext).load("file://" +  FileUtils.getCacheFilePath(tim.getUuid())).into(((ReceivedVideoViewHolder) holder).chatItemImageIv);
                        }
                    });
                }
            }

            ((ReceivedVideoViewHolder) holder).chatItemImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same playback order as the sent video click, written with an early return:
                    // an existing local file opens immediately and the UUID lookup is skipped.
                    String cacheFilepath = videoMsg.getFilepath();
                    if (!TextUtils.isEmpty(cacheFilepath)) {
                        File file = new File(cacheFilepath);
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(file), "video/mp4");
                            mContext.startActivity(intent);
                            return;
                        }
                    }
                    String videoUUID =  videoMsg.getElem().getVideoInfo().getUuid();
                    if(TextUtils.isEmpty(videoUUID)){
                        ImMessage imMessage = JsonUtils.fromJson(chatnessage, ImMessage.class);
                        try {
                            // 先获取消息中的第i个元素,每个msg可以有多个elem(内容)
                            TIMVideoElem videoElem = (TIMVideoElem) imMessage.getMessage().getElement(0);
                            if (null != videoElem){
                                videoUUID =  videoElem.getVideoInfo().getUuid();
                            }
                        } catch (Exception e) {
                        }
                    }
                    if(!FileUtils.isCacheFileExist(videoUUID)){
                        final String filesname = videoUUID;
                        videoMsg.getElem().getVideoInfo().getVideo(FileUtils.getCacheFilePath(videoUUID), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                Logger.e("get video failed. code: " + code + " errmsg: " + desc);
                            }
                            @Override
                            public void onSuccess() {
                                Logger.e("视频地址===" +  FileUtils.getCacheFilePath(filesname));
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File( FileUtils.getCacheFilePath(filesname))), "video/mp4");
                                mContext.startActivity(intent);
                            }
                        });
                    }else{
                        Logger.e("视频地址===" +  FileUtils.getCacheFilePath(videoUUID));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File( FileUtils.getCacheFilePath(videoUUID))), "video/mp4");
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Plays a sound element and drives the bubble animation. An existing local file at
     * elem.getPath() is played directly; otherwise the sound bytes are fetched through getSound,
     * written to a new temp audio file and played from there. In both paths the animation starts
     * after play(), and a stop listener on the shared MediaUtil instance stops it and returns it
     * to frame 0. Each call installs its own listener.
     */
    void playMedia(AnimationDrawable frameAnimation, TIMSoundElem elem) {
        // new File throws NullPointerException if getPath() returns null.
        File file = new File(elem.getPath());
        if (file.exists()) {
            try {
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
                Logger.e("play audio failed: " + e);
            }

        } else {
            // getSound delivers the whole sound as one byte array. On error only a log entry is
            // written and no animation starts.
            elem.getSound(new TIMValueCallBack<byte[]>() {
                @Override
                public void onError(int i, String s) {
                    Logger.e("一场了==＝" + s);

                }

                @Override
                public void onSuccess(byte[] bytes) {
                    try {
                        // Each fetch writes to a fresh temp file from FileUtils, and the output
                        // stream is closed before the file is reopened for playback. An
                        // IOException at any step is logged and playback is skipped.
                        File tempFile = FileUtils.getTempFile(FileUtils.FileType.AUDIO);
                        FileOutputStream out = new FileOutputStream(tempFile);
                        out.write(bytes);
                        out.close();
                        FileInputStream fis = new FileInputStream(tempFile);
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
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Maps msgType to a row type. Image, Video and Audio pick the send or receiver variant by
     * isSelf, Hint always maps to Type_Hint, and any other type, including null, falls back to
     * text. For example, a Video row with isSelf equal to ChatDto.s_type gives 7.
     */
    @Override
    public int getAdapterItemViewType(int _position) {
        ChatDto chatDto = list.get(_position);
        String cctype = chatDto.getMsgType();
        Logger.e("type=" + cctype);
        if (TextUtils.equals(cctype, "Image")) {
            return chatDto.getIsSelf() == ChatDto.s_type ? Type_Send_Image : Type_Receiver_Image;
        } else if (TextUtils.equals(cctype, "Video")) {
            return chatDto.getIsSelf() == ChatDto.s_type ? Type_Send_Video : Type_Receiver_Video;
        } else if (TextUtils.equals(cctype, "Audio")) {
            return chatDto.getIsSelf() == ChatDto.s_type ? Type_Send_Audio : Type_Receiver_Audio;
        } else if (TextUtils.equals(cctype, "Hint")) {
            chatDto.getIsSelf();
            return Type_Hint;
        }
        return chatDto.getIsSelf() == ChatDto.s_type ? Type_Send_Txt : Type_Receiver_Txt;
    }

    //查看大图
    private void navToImageview(String path, String imgurl) {
        // Opens ImageLookActivity with an Image_Url extra: a file URL if the local path exists at
        // click time, otherwise the remote URL, which may be empty.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(path) && FileUtils.fileIsExists(path)) {
            bundle.putString("Image_Url", "file://" + path);
        } else {
            bundle.putString("Image_Url", imgurl);
        }
        AppUtils.jump(mContext, ImageLookActivity.class, bundle);
    }

    public class SendTextViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_item_text_message_tv)
        TextView chatItemTextMessageTv;


        public SendTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    /**
     * Holder for received text rows: only the text view, plus the inherited avatar and time label.
     */
    public class ReceivedTextViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_text_message_tv)
        TextView chatItemTextMessageTv;

        public ReceivedTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for sent image rows. chatItemImageBgIv is shown only while the status is sending, and
     * the binding casts both image ids to XCRoundImageViewByXfermode.
     */
    public class SendImageViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        @BindView(R.id.chat_item_image_iv)
        XCRoundImageViewByXfermode chatItemImageIv;//图片
        @BindView(R.id.chat_item_image_bg_iv)
        XCRoundImageViewByXfermode chatItemImageBgIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_item_image_send_image_progress_tv)
        TextView chatItemImageSendImageProgressTv;
        @BindView(R.id.chat_item_image_send_image_progress_layout)
        LinearLayout chatItemImageSendImageProgressLayout;
        @BindView(R.id.chat_item_image_layout)
        RelativeLayout chatItemImageLayout;

        public SendImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for received image rows; it uses the same image ids as the sent image row.
     */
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

    /**
     * Holder for sent video rows. chatItemImageIv shows the snapshot and carries the ChatDto tag
     * checked by the asynchronous snapshot callback.
     */
    public class SendVideoViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        @BindView(R.id.chat_item_image_iv)
        ImageView chatItemImageIv;//图片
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

    /**
     * Holder for received video rows; its image view carries the same kind of ChatDto tag as the
     * sent video row.
     */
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

    /**
     * Holder for sent audio rows. chatItemAudioIv hosts the playback animation as its background,
     * and the width of chatItemAudioLayout encodes the duration.
     */
    public class SendAudioViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_item_send_fail_iv)
        ImageView chatItemSendFailIv;
        @BindView(R.id.chat_item_send_progressbar)
        ProgressBar chatItemSendProgressbar;
        @BindView(R.id.chat_audio_timelenth_tv)
        TextView chatAudioTimelenthTv;//音频长度
        @BindView(R.id.chat_item_audio_iv)
        ImageView chatItemAudioIv;
        @BindView(R.id.chat_item_audio_layout)
        RelativeLayout chatItemAudioLayout;

        public SendAudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for received audio rows; it adds the unread marker chatAudioIsread to the audio
     * views.
     */
    public class ReceivedAudioViewHolder extends BaseOtherViewHolder {
        @BindView(R.id.chat_audio_timelenth_tv)
        TextView chatAudioTimelenthTv;//音频长度
        @BindView(R.id.chat_item_audio_iv)
        ImageView chatItemAudioIv;
        @BindView(R.id.chat_item_audio_layout)
        RelativeLayout chatItemAudioLayout;
        @BindView(R.id.chat_audio_isread)
        View chatAudioIsread;//是否已读

        public ReceivedAudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Intermediate holder for every row that shows an avatar. All send and receive holders extend
     * it; the hint holder does not.
     */
    public class BaseOtherViewHolder extends BaseViewHolder {
        @BindView(R.id.chat_item_user_img_iv)
        ImageView chatItemUserImgIv;

        public BaseOtherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for hint rows, which get a time label but no avatar.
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
     * Base of every row holder; onBindViewHolder fills its time label for all rows.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * 时间戳
         */
        @BindView(R.id.chat_item_time_iv)
        TextView chatItemTimeIv;

        public BaseViewHolder(View view) {
            super(view);
            // ButterKnife.bind picks the binding class for this holder's runtime class and fills
            // its fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
