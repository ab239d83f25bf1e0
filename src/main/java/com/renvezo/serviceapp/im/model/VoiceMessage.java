/*
 * Wraps a sound TIMMessage, either adopted from the SDK or built around a given sound element; the
 * summary is a fixed voice label whatever the content.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;

//语音消息
public class VoiceMessage extends ImMessage {

    public VoiceMessage(TIMMessage msg) {
        message = msg;
    }

    /**
     * @param desc 离线推送的描述；替身 SDK 没有离线推送文字，未使用
     */
    public VoiceMessage(TIMSoundElem elem, String desc) {
        message = new TIMMessage();
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
