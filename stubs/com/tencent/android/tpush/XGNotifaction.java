/*
 * Stand-in for Tencent XG push's XGNotifaction (com.tencent.android.tpush): one pushed message.
 * Push is a service that can't be had here, so none ever arrives.
 */
package com.tencent.android.tpush;

public class XGNotifaction {
    private final String mTitle;
    private final String mContent;
    private final String mCustomContent;

    public XGNotifaction(String title, String content, String customContent) {
        mTitle = title;
        mContent = content;
        mCustomContent = customContent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }

    /**
     * Would show the message in the system tray through the push service; there is none here, so
     * nothing is shown and false is returned.
     */
    public boolean doNotify() {
        return false;
    }

    @Override
    public String toString() {
        return "XGNotifaction{title=" + mTitle + ", content=" + mContent + ", customContent=" + mCustomContent + "}";
    }
}
