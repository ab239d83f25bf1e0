// Stand-in for the Tencent IM SDK video snapshot: sending the video element gives it an id and
// the local snapshot file; getImage copies that file to the path asked for.
package com.tencent;

public class TIMSnapshot {

    private String mType;
    private long mWidth;
    private long mHeight;
    String mUuid;
    String mPath;

    public void setType(String type) {
        mType = type;
    }

    public void setHeight(long height) {
        mHeight = height;
    }

    public void setWidth(long width) {
        mWidth = width;
    }

    public String getUuid() {
        return mUuid;
    }

    public void getImage(String path, TIMCallBack cb) {
        TIMManager.copyFile(mPath, path, cb);
    }
}
