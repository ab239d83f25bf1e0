// Stand-in for the Tencent IM SDK custom element (bytes the app defines).
package com.tencent;

public class TIMCustomElem extends TIMElem {

    private byte[] mData;

    public TIMCustomElem() {
        mType = TIMElemType.Custom;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }
}
