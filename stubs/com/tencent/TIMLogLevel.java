// Stand-in for the Tencent IM SDK log level (the in-process service writes no log).
package com.tencent;

public enum TIMLogLevel {
    DEBUG
}
