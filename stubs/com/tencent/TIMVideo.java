// Stand-in for the Tencent IM SDK video: sending the video element gives it an id and the local
// video file; getVideo copies that file to the path asked for.
package com.tencent;

public class TIMVideo {

    private String mType;
    private long mDuaration;
    String mUuid;
    String mPath;

    public void setType(String type) {
        mType = type;
    }

    public void setDuaration(long duaration) {
        mDuaration = duaration;
    }

    public String getUuid() {
        return mUuid;
    }

    public void getVideo(String path, TIMCallBack cb) {
        TIMManager.copyFile(mPath, path, cb);
    }
}
