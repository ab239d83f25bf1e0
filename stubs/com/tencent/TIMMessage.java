// Stand-in for the Tencent IM SDK message: a plain object that Gson stores. It gets its id when
// created; TIMConversation.sendMessage stamps sender, time and conversation.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMMessage {

    private String mMsgId = UUID.randomUUID().toString();
    private String mSender;
    /** Seconds since the epoch, set when sent. */
    private long mTimestamp;
    /** As the holder of this copy sees it: a C2C peer is the other user. */
    private TIMConversation mConversation;
    private List<TIMElem> mElems = new ArrayList<>();

    public int addElement(TIMElem elem) {
        mElems.add(elem);
        return 0;
    }

    /** The element at i, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < mElems.size() ? mElems.get(i) : null;
    }

    public long getElementCount() {
        return mElems.size();
    }

    public String getMsgId() {
        return mMsgId;
    }

    public String getSender() {
        return mSender;
    }

    public long timestamp() {
        return mTimestamp;
    }

    public TIMConversation getConversation() {
        return mConversation;
    }

    /** True for a message the signed-in user sent or has not sent yet. */
    public boolean isSelf() {
        return mSender == null || mSender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    boolean isEmpty() {
        return mElems.isEmpty();
    }

    void stamp(String sender, TIMConversation conversation) {
        mSender = sender;
        mTimestamp = System.currentTimeMillis() / 1000;
        mConversation = conversation;
        for (TIMElem elem : mElems) {
            elem.onSend();
        }
    }

    /** The receiver's copy, seen from the given conversation. */
    TIMMessage copyFor(TIMConversation conversation) {
        TIMMessage copy = new TIMMessage();
        copy.mMsgId = mMsgId;
        copy.mSender = mSender;
        copy.mTimestamp = mTimestamp;
        copy.mConversation = conversation;
        copy.mElems = mElems;
        return copy;
    }
}
