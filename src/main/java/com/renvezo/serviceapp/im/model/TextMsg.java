/*
 * Immutable bean for a text message's JSON: a type tag and the text, both set once in the
 * constructor.
 */
package com.renvezo.serviceapp.im.model;

/**
 * 文本消息内容（ChatDto.chatMessage 中的 JSON）
 */
public class TextMsg {
    private String type;
    private String text;

    public TextMsg(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
