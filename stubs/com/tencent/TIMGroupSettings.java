// Stand-in for the Tencent IM SDK group settings; TIMManager keeps them.
package com.tencent;

public class TIMGroupSettings {

    private Options mGroupInfoOptions;
    private Options mMemberInfoOptions;

    /** Which group or member fields to fetch; the in-process service always has all of them. */
    public class Options {
    }

    public void setGroupInfoOptions(Options options) {
        mGroupInfoOptions = options;
    }

    public void setMemberInfoOptions(Options options) {
        mMemberInfoOptions = options;
    }
}
