/*
 * Lazily creates one Farm223Api through Farm223Client under a lock on WATCH, then returns that
 * same instance on every later call.
 */
package com.renvezo.serviceapp.api;

public class Farm223Factory {
    private static final Object WATCH = new Object();
    private static Farm223Api sFarmApi;

    public Farm223Factory() {
    }

    public static Farm223Api getFarmApi() {
        synchronized (WATCH) {
            if (sFarmApi == null) {
                sFarmApi = new Farm223Client().getApi();
            }
        }
        return sFarmApi;
    }
}
