/*
 * Bean for a hint message's JSON; the constructor sets only type and text, so action and coins
 * stay 0 unless set elsewhere.
 */
package com.renvezo.serviceapp.im.model;

/**
 * 提示消息内容（ChatDto.chatMessage 中的 JSON）。
 * action：1 打赏（coins 为猪币数），2 点赞。
 */
public class HintMsg {
    private String type;
    private String text;
    private int action;
    public int coins;

    public HintMsg(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getAction() {
        return action;
    }
}
