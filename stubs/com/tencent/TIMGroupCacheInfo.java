// Stand-in for the Tencent IM SDK cached group, handed to the group assistant listener.
package com.tencent;

public class TIMGroupCacheInfo {

    private TIMGroupDetailInfo mGroupInfo;

    TIMGroupCacheInfo(TIMGroupDetailInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    public TIMGroupDetailInfo getGroupInfo() {
        return mGroupInfo;
    }
}
