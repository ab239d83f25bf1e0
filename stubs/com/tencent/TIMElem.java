// Stand-in for the Tencent IM SDK message element: a plain object that Gson stores; the type is a
// field, so an element read back from JSON as TIMElem still answers its type.
package com.tencent;

public class TIMElem {

    protected TIMElemType mType;

    public TIMElemType getType() {
        return mType;
    }

    /** Called by TIMConversation.sendMessage, as the element is uploaded. */
    void onSend() {
    }
}
