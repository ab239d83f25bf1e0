package com.renvezo.serviceapp.im.model;

import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

//图片消息
public class ImageMessage extends ImMessage {

    public ImageMessage(TIMMessage msg) {
        message = msg;
    }

    /**
     * @param path  图片路径
     * @param isOri 是否发送原图（level 0 原图，1 压缩图）
     * @param desc  离线推送的描述；替身 SDK 没有离线推送文字，未使用
     */
    public ImageMessage(String path, boolean isOri, String desc) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
