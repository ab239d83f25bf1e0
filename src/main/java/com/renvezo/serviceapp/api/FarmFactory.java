/*
 * Lazily creates one FarmApi through FarmClient and returns that same instance on every later
 * call.
 */
package com.renvezo.serviceapp.api;

/**
 * Description: 提供与服务器交互的Api . 控制实例创建，数目 <br/>
 */
public class FarmFactory {
    private static final Object WATCH = new Object();
    private static FarmApi sFarmApi;

    /**
     * 获取Api实例，同一时间内只能提供一个实例
     */
    public static FarmApi geFarmApi() {
        // Locking ensures concurrent first calls create only one client.
        synchronized (WATCH) {
            if (sFarmApi == null) {
                sFarmApi = new FarmClient().getApi();
            }
            return sFarmApi;
        }
    }
}
