// Stand-in for the Tencent IM SDK user profile, answered by TIMFriendshipManager.
package com.tencent;

public class TIMUserProfile {

    private String mIdentifier;
    private String mNickName;
    private String mFaceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        mIdentifier = identifier;
        mNickName = nickName;
        mFaceUrl = faceUrl;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }
}
