/*
 * Plain bean for a voice message's content: a type tag, a duration, a local file path, the read
 * flag and the SDK sound element. Only duration, isRead and elem have getters; type and filepath
 * can be set but not read back here.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMSoundElem;

/**
 * 语音消息内容（ChatDto.chatMessage 中的 JSON）。isRead：0 未听，1 已听。
 */
public class AudioMsg {
    private String type;
    private int duration;
    private String filepath;
    private int isRead;
    private TIMSoundElem elem;

    public void setType(String type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public TIMSoundElem getElem() {
        return elem;
    }

    public void setElem(TIMSoundElem elem) {
        this.elem = elem;
    }
}
