// Stand-in for the Tencent IM SDK user status listener (kept by TIMManager).
package com.tencent;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
