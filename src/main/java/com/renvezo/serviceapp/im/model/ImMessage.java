/*
 * Base wrapper around one TIMMessage: subclasses assign message in their constructors and override
 * getSummary, and save does nothing unless overridden.
 */
package com.renvezo.serviceapp.im.model;

import com.tencent.TIMMessage;

/**
 * 消息基类：包装一条 TIMMessage
 */
public class ImMessage {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 消息摘要，用于通知栏等处
     */
    public String getSummary() {
        return "";
    }

    /**
     * 保存消息内容（如文件）到本地
     */
    public void save() {

    }
}
