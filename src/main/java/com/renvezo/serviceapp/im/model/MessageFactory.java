/*
 * Picks the ImMessage subclass from the type of element 0 alone; later elements do not affect the
 * choice.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;

/**
 * 消息工厂：按第一个元素的类型把 TIMMessage 包装成对应的 ImMessage
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static ImMessage getMessage(TIMMessage message) {
        TIMElem elem = message.getElement(0);
        // No element or no type gives null, as does any element type outside the five cases below,
        // so callers must handle a null result.
        if (elem == null || elem.getType() == null) {
            return null;
        }
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
