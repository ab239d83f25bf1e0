/*
 * Lazily creates one Farm300Api through Farm300Client under a lock on WATCH, then returns that
 * same instance on every later call.
 */
package com.renvezo.serviceapp.api;

public class Farm300Factory {
    private static final Object WATCH = new Object();
    private static Farm300Api sFarmApi;

    public Farm300Factory() {
    }

    public static Farm300Api getFarmApi() {
        synchronized (WATCH) {
            if (sFarmApi == null) {
                sFarmApi = new Farm300Client().getApi();
            }
        }
        return sFarmApi;
    }
}
