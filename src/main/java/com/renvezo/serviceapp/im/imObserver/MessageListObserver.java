/*
 * Turns incoming messages into rate-limited refresh events for the conversation list. It registers
 * with MessageEvent and GroupEvent on construction and stays registered until stop() is called. A
 * message that passes the filter posts ReceiveMessageUpdateList. The last-post time is kept in
 * shared preferences rather than a field, so the limit holds across instances and restarts.
 */
package com.renvezo.serviceapp.im.imObserver;

import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.imEvent.GroupEvent;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.ContextUtil;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.Observable;
import java.util.Observer;

public class MessageListObserver implements Observer {

    public MessageListObserver() {
        MessageEvent.getInstance().addObserver(this);
        GroupEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof GroupEvent) {
            Logger.e("你肯定是进来的，");
            GroupEvent.NotifyCmd cmd = (GroupEvent.NotifyCmd) arg;
            switch (cmd.type) {
                case ADD:
                    TIMGroupCacheInfo addInfo = (TIMGroupCacheInfo) cmd.data;
                    break;
                case UPDATE:
                    TIMGroupCacheInfo delInfo = (TIMGroupCacheInfo) cmd.data;
                    break;
                default:
                    break;
            }
        }

        if (o instanceof MessageEvent) {
            TIMMessage msg = (TIMMessage) arg;
            if (msg == null) {
                return;
            }
            // Mode 2 is passed to the filter; a null result means the message does not refresh the
            // list.
            ChatDto chatDto = ChatUtils.ReceiveMsgFilter(msg, 2);
            if (chatDto == null) {
                return;
            }
            // Throttle list refreshes to at most one per second
            long millis = System.currentTimeMillis();
            long time = SharedprefUtil.getLong(ContextUtil.getContext(), "chat_message_list_time", 0L);
            // A stored 0 means no post has been recorded yet, so the first message always posts
            // and seeds the timestamp.
            if (time == 0) {
                SharedprefUtil.saveLong(ContextUtil.getContext(), "chat_message_list_time", millis);
                RxBus.get().post("ReceiveMessageUpdateList", new CommonEvent(chatDto));
            } else {
                // Messages inside the window are dropped, not queued. With a stored 10,000 ms, a
                // message at 10,600 gives offset 600 and posts nothing. One at 11,000 gives 1000,
                // posts, and moves the stamp to 11,000. If the clock goes backwards the offset is
                // negative and posts stay blocked until the clock passes the stored value plus
                // 1000.
                long offset = millis - time;
                if (offset >= 1000) {
                    SharedprefUtil.saveLong(ContextUtil.getContext(), "chat_message_list_time", millis);
                    RxBus.get().post("ReceiveMessageUpdateList", new CommonEvent(chatDto));
                }
            }


        }
    }

    /**
     * Both observables hold this observer until it is removed here, so call this when the list is
     * no longer shown.
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
    }

}
