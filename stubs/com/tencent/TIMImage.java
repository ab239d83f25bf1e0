// Stand-in for the Tencent IM SDK uploaded image; its url is the local file's file:// URL.
package com.tencent;

public class TIMImage {

    private String mUrl;

    TIMImage(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
