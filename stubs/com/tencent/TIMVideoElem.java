// Stand-in for the Tencent IM SDK video element: carries the local video and snapshot paths.
package com.tencent;

import java.util.UUID;

public class TIMVideoElem extends TIMElem {

    private String mVideoPath;
    private String mSnapshotPath;
    private TIMSnapshot mSnapshot;
    private TIMVideo mVideo;

    public TIMVideoElem() {
        mType = TIMElemType.Video;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
    }

    public void setSnapshotPath(String path) {
        mSnapshotPath = path;
    }

    public String getSnapshotPath() {
        return mSnapshotPath;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        mSnapshot = snapshot;
    }

    public TIMSnapshot getSnapshotInfo() {
        return mSnapshot;
    }

    public void setVideo(TIMVideo video) {
        mVideo = video;
    }

    public TIMVideo getVideoInfo() {
        return mVideo;
    }

    @Override
    void onSend() {
        if (mSnapshot == null) {
            mSnapshot = new TIMSnapshot();
        }
        if (mVideo == null) {
            mVideo = new TIMVideo();
        }
        // Ids here are random and the files stay local, while the IM SDK uploads both files on
        // send.
        if (mSnapshot.mUuid == null) {
            mSnapshot.mUuid = UUID.randomUUID().toString();
            mSnapshot.mPath = mSnapshotPath;
        }
        if (mVideo.mUuid == null) {
            mVideo.mUuid = UUID.randomUUID().toString();
            mVideo.mPath = mVideoPath;
        }
    }
}
