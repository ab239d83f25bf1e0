/*
 * Bean for a video message's content: a type tag, a local file path and the SDK video element;
 * every field except type can be read back.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMVideoElem;

/**
 * 视频消息内容（ChatDto.chatMessage 中的 JSON）
 */
public class VideoMsg {
    private String type;
    private String filepath;
    private TIMVideoElem elem;

    public void setType(String type) {
        this.type = type;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public TIMVideoElem getElem() {
        return elem;
    }

    public void setElem(TIMVideoElem elem) {
        this.elem = elem;
    }
}
