// Stand-in for the Tencent IM SDK conversation: a (type, peer) pair whose calls go to the
// in-process IM service in TIMManager.
package com.tencent;

public class TIMConversation {

    private TIMConversationType mType;
    private String mPeer;

    TIMConversation(TIMConversationType type, String peer) {
        mType = type;
        mPeer = peer;
    }

    /** Stamps the message, keeps it for its receivers and answers it through cb. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(this, msg, cb);
    }

    /** Clears the signed-in user's unread count of this conversation. */
    public void setReadMessage() {
        TIMManager.getInstance().setRead(this);
    }

    public String getPeer() {
        return mPeer;
    }

    public TIMConversationType getType() {
        return mType;
    }
}
