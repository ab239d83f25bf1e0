/*
 * Lazily creates one instance per SingletonUtil object; getInstance is synchronized, so concurrent
 * first calls don't both create one.
 */
package com.renvezo.serviceapp.utils;

/**
 * 单例基类：子类在 newInstance 中创建自己，getInstance 第一次调用时创建并保存
 */
public abstract class SingletonUtil<T> {

    private T mInstance;

    protected abstract T newInstance();

    public final synchronized T getInstance() {
        if (mInstance == null) {
            mInstance = newInstance();
        }
        return mInstance;
    }
}
