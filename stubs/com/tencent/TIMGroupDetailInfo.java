// Stand-in for the Tencent IM SDK group details, kept by TIMGroupManager.
package com.tencent;

public class TIMGroupDetailInfo {

    String mGroupId;
    String mGroupName;
    String mGroupType;
    String mGroupOwner;
    /**
     * No call here ever sets the face URL, so every group answers an empty one, unlike the IM SDK,
     * which returns the face URL set on the group.
     */
    String mFaceUrl = "";
    long mMemberNum;
    /** Seconds since the epoch. */
    long mCreateTime;

    TIMGroupDetailInfo copy() {
        TIMGroupDetailInfo info = new TIMGroupDetailInfo();
        info.mGroupId = mGroupId;
        info.mGroupName = mGroupName;
        info.mGroupType = mGroupType;
        info.mGroupOwner = mGroupOwner;
        info.mFaceUrl = mFaceUrl;
        info.mMemberNum = mMemberNum;
        info.mCreateTime = mCreateTime;
        return info;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getGroupType() {
        return mGroupType;
    }

    public String getGroupOwner() {
        return mGroupOwner;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }

    public long getMemberNum() {
        return mMemberNum;
    }

    public long getCreateTime() {
        return mCreateTime;
    }
}
