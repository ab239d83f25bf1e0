/*
 * Binds one IM conversation, chosen by peer and type, to the app's RxBus in both directions. The
 * constructor resolves the conversation and registers with the MessageEvent and GroupEvent
 * observables. stop() must be called to unregister, or those singletons keep this observer and
 * keep sending it updates. sendMessage reports each send's outcome as a status event. Incoming
 * updates mark the conversation read, are filtered to this peer and type, and are reposted as chat
 * events.
 */
package com.renvezo.serviceapp.im.imObserver;

import android.text.TextUtils;

import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.entity.event.SendMsgStatusEvent;
import com.renvezo.serviceapp.im.imEvent.GroupEvent;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;
import com.tencent.TIMVideoElem;

import java.util.Observable;
import java.util.Observer;

public class ChatObserver implements Observer {

    /**
     * Resolved once in the constructor; used for sending, for marking messages read and for the
     * peer and type match in update.
     */
    private TIMConversation conversation;

    public ChatObserver(String peer, TIMConversationType type) {
        conversation = TIMManager.getInstance().getConversation(type, peer);
        MessageEvent.getInstance().addObserver(this);
        GroupEvent.getInstance().addObserver(this);
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * When msgid is null or empty, the SDK's own message id is reported instead, so listeners must
     * match on whichever id was used. Status 0 means failed and 1 means sent.
     */
    public void sendMessage(TIMMessage message, final String msgid) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (!TextUtils.isEmpty(msgid)) {
                    RxBus.get().post("onSendMessageStatus", new SendMsgStatusEvent(0, msgid, null));
                } else {
                    RxBus.get().post("onSendMessageStatus", new SendMsgStatusEvent(0, message.getMsgId(), null));
                }
            }
            @Override
            public void onSuccess(TIMMessage timMessage) {
                TIMSoundElem elem = null;
                // Only the first element is looked at. A sound uuid is posted as AudioUUIDEvent
                // and also attached to the status event. A video uuid is posted as VideoUUIDEvent,
                // but the status event then carries a null element.
                switch (timMessage.getElement(0).getType()) {
                    case Sound:
                        elem = (TIMSoundElem) timMessage.getElement(0);
                        Logger.e("uuid=" + elem.getUuid());
                        RxBus.get().post("AudioUUIDEvent", elem.getUuid());
                        break;
                    case Video:
                        TIMVideoElem videoElem= (TIMVideoElem)timMessage.getElement(0);
                        Logger.e("uuid=" + videoElem.getVideoInfo().getUuid());
                        RxBus.get().post("VideoUUIDEvent", videoElem.getVideoInfo().getUuid());
                        break;
                }
                if (!TextUtils.isEmpty(msgid)) {
                    RxBus.get().post("onSendMessageStatus", new SendMsgStatusEvent(1, msgid, elem));
                } else {
                    RxBus.get().post("onSendMessageStatus", new SendMsgStatusEvent(1, message.getMsgId(), elem));
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            // Marking read runs before the conversation check, so a message for another
            // conversation still clears this conversation's unread count.
            readMessages();
            // Only messages of this conversation (or a null refresh) are passed on
            TIMMessage msg = (TIMMessage) arg;
            if (msg != null && (!msg.getConversation().getPeer().equals(conversation.getPeer())
                    || msg.getConversation().getType() != conversation.getType())) {
                return;
            }
            // A null result from the filter posts nothing; mode 3 is passed here, while the
            // message list observer passes 2.
            ChatDto chatDto = ChatUtils.ReceiveMsgFilter(msg, 3);
            if(chatDto != null){
                RxBus.get().post("onChatReceiveMsg", new CommonEvent(chatDto));
            }

        }
        // Group notifications take the same path: arg is cast to TIMMessage, matched on peer and
        // type and reposted under onChatReceiveMsg.
        if (o instanceof GroupEvent) {
            readMessages();
            TIMMessage msg = (TIMMessage) arg;
            Logger.e("群消息接收到＝" + msg);
            if (msg != null && (!msg.getConversation().getPeer().equals(conversation.getPeer())
                    || msg.getConversation().getType() != conversation.getType())) {
                return;
            }
            ChatDto chatDto = ChatUtils.ReceiveMsgFilter(msg, 3);
            if(chatDto != null){
                RxBus.get().post("onChatReceiveMsg", new CommonEvent(chatDto));
            }
        }
    }

    public void readMessages() {
        //将此会话的未读消息标记为已读
        conversation.setReadMessage();
    }

}
