// Stand-in for the Tencent IM SDK result of inviting or deleting one group member.
package com.tencent;

public class TIMGroupMemberResult {

    private String mUser;

    TIMGroupMemberResult(String user) {
        mUser = user;
    }

    public String getUser() {
        return mUser;
    }
}
