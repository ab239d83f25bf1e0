// Stand-in for the Tencent IM SDK user handed to TIMManager.login.
package com.tencent;

public class TIMUser {

    String mIdentifier;

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }
}
