// Stand-in for the Tencent IM SDK group member; a plain object that Gson stores.
package com.tencent;

public class TIMGroupMemberInfo {

    private String mUser;
    /** "Owner" or "Member", set by TIMGroupManager. */
    String mRole;

    public TIMGroupMemberInfo() {
    }

    TIMGroupMemberInfo(String user, String role) {
        mUser = user;
        mRole = role;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public String getUser() {
        return mUser;
    }
}
