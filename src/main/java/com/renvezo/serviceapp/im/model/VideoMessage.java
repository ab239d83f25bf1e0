/*
 * Video chat message that either wraps an existing SDK message or builds a new one holding a
 * single video element; its summary text is fixed and save does nothing.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

//视频消息
public class VideoMessage extends ImMessage {
    private static final String TAG = "VideoMessage";

    public VideoMessage(TIMMessage msg) {
        message = msg;
    }

    public VideoMessage(TIMVideoElem elem){
        message = new TIMMessage();
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        return "[视频]";
    }


    @Override
    public void save() {

    }

}
