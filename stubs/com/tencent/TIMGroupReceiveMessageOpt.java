// Stand-in for the Tencent IM SDK group receive option; the in-process service receives and notifies.
package com.tencent;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify,
    ReceiveNotNotify
}
