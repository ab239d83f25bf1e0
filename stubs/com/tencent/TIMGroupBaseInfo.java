// Stand-in for the Tencent IM SDK group list item; a plain object that Gson stores.
package com.tencent;

public class TIMGroupBaseInfo {

    private String mGroupId;
    private String mGroupName;
    private String mGroupType;

    public TIMGroupBaseInfo() {
    }

    TIMGroupBaseInfo(TIMGroupDetailInfo info) {
        mGroupId = info.getGroupId();
        mGroupName = info.getGroupName();
        mGroupType = info.getGroupType();
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupType() {
        return mGroupType;
    }
}
