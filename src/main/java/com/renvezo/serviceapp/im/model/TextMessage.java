/*
 * Wraps a text TIMMessage, either adopted from the SDK or built from a string; its summary is the
 * text of element 0.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

//文本消息
public class TextMessage extends ImMessage {

    public TextMessage(TIMMessage msg) {
        message = msg;
    }

    /**
     * @param desc 离线推送的描述；替身 SDK 没有离线推送文字，未使用
     */
    public TextMessage(String s, String desc) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        TIMTextElem elem = (TIMTextElem) message.getElement(0);
        // Empty string when the message has no element; the cast expects element 0 to be text,
        // which holds for messages MessageFactory routes here.
        return elem == null ? "" : elem.getText();
    }
}
