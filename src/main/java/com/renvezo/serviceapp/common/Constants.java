/*
 * Holds one compile-time flag; changing it needs a rebuild.
 */
package com.renvezo.serviceapp.common;

public class Constants {
    /**
     * true 时连测试服务器，打开数据库日志，不初始化 Bugly。
     */
    public static final boolean isTest = false;
}
