// Stand-in for the Tencent IM SDK sound element: carries the local recording's path; getSound
// answers that file's bytes.
package com.tencent;

import java.util.UUID;

public class TIMSoundElem extends TIMElem {

    private String mPath;
    private long mDuration;
    private String mUuid;

    public TIMSoundElem() {
        mType = TIMElemType.Sound;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getUuid() {
        return mUuid;
    }

    public void getSound(TIMValueCallBack<byte[]> cb) {
        TIMManager.readFile(mPath, cb);
    }

    @Override
    void onSend() {
        if (mUuid == null) {
            mUuid = UUID.randomUUID().toString();
        }
    }
}
