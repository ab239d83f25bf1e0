/*
 * String tags for chat message kinds; note that Img holds "Image", so the stored tag differs from
 * the constant's name.
 */
package com.renvezo.serviceapp.im.model;

/**
 * 聊天消息类型
 */
public class MessageType {
    public static final String Text = "Text";
    public static final String Img = "Image";
    public static final String Audio = "Audio";
    public static final String Video = "Video";
    public static final String Hint = "Hint";
}
