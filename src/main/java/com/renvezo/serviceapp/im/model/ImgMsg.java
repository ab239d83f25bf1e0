/*
 * Bean for an image message's content: a type tag, width and height, a local file path and the SDK
 * image element. type and filePath only have setters; w, h and elem can be read back.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMImageElem;

/**
 * 图片消息内容（ChatDto.chatMessage 中的 JSON）
 */
public class ImgMsg {
    private String type;
    private int w;
    private int h;
    private String filePath;
    private TIMImageElem elem;

    public void setType(String type) {
        this.type = type;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public TIMImageElem getElem() {
        return elem;
    }

    public void setElem(TIMImageElem elem) {
        this.elem = elem;
    }
}
