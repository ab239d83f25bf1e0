// Stand-in for the Tencent IM SDK connection listener. The in-process service has no network,
// so TIMManager only keeps the listener it is given.
package com.tencent;

public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
