/*
 * Wraps a TIMMessage whose first element is a custom element carrying UTF-8 JSON. One constructor
 * adopts a received message; the other builds an outgoing hint by serialising a HintMsg of type
 * Hint. getSummary parses that JSON back into a HintMsg and returns its text.
 */
package com.renvezo.serviceapp.im.model;

import com.renvezo.serviceapp.utils.JsonUtils;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息：内容为提示消息 HintMsg 的 JSON
 */
public class CustomMessage extends ImMessage {

    public CustomMessage(TIMMessage msg) {
        message = msg;
    }

    public CustomMessage(String text) {
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JsonUtils.toJson(new HintMsg(MessageType.Hint, text)).getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
    }

    /**
     * 自定义内容的 JSON，没有时为 null
     */
    public String getData() {
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        if (elem == null || elem.getData() == null) {
            return null;
        }
        return new String(elem.getData(), StandardCharsets.UTF_8);
    }

    @Override
    public String getSummary() {
        HintMsg hintMsg = JsonUtils.fromJson(getData(), HintMsg.class);
        // Falls back to an empty string when parsing yields null or the text is missing, so the
        // summary is never null.
        return hintMsg == null || hintMsg.getText() == null ? "" : hintMsg.getText();
    }
}
