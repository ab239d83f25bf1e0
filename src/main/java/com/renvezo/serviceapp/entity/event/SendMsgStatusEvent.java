package com.renvezo.serviceapp.entity.event;

import com.tencent.TIMSoundElem;

/**
 * Result of sending an IM message: sendStatus 1 sent, 0 failed; soundElem is the sent voice, if
 * any.
 */
public class SendMsgStatusEvent {
    private int sendStatus;
    private String msgId;
    private TIMSoundElem soundElem;

    public SendMsgStatusEvent(int sendStatus, String msgId, TIMSoundElem soundElem) {
        this.sendStatus = sendStatus;
        this.msgId = msgId;
        this.soundElem = soundElem;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public TIMSoundElem getSoundElem() {
        return soundElem;
    }
}
