/*
 * The listener registration happens in the private constructor, so the first getInstance call is
 * what starts listening. Observers added to one instance are lost when clear discards it, and must
 * be added again to the next instance.
 */
package com.renvezo.serviceapp.im.imEvent;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 消息通知事件：注册为 IM 的新消息监听，每收到一条消息就通知观察者
 * （ChatObserver、MessageListObserver、PushUtil），参数为该 TIMMessage。
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    /**
     * volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile MessageEvent instance;

    private MessageEvent() {
        //注册消息监听器
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            // setChanged is needed before each notifyObservers, because notifyObservers clears the
            // changed flag and does nothing when it is unset.
            setChanged();
            notifyObservers(item);
        }
        return false;
    }

    /**
     * 切换账号时注销消息监听并丢弃单例，下次 getInstance 重新创建
     */
    public void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        instance = null;
    }
}
