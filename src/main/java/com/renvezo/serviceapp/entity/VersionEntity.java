/*
 * Holds the server's description of the newest release: notes, download url, version and channel
 * codes, and three upgrade flags. Only getters exist, so the fields are filled from outside this
 * class.
 */
package com.renvezo.serviceapp.entity;

/**
 * The latest app version; a null isForce means no upgrade is offered.
 */
public class VersionEntity {
    private String content;
    private int versionType;
    /**
     * Boxed rather than primitive so the flag can be null, which the class comment treats as its
     * own case, distinct from false.
     */
    private Boolean isForce;
    private String versionCode;
    private Boolean isPigfarmForce;
    private Boolean isPorkfarmForce;
    private String channelCode;
    private String url;

    public String getContent() {
        return content;
    }

    public int getVersionType() {
        return versionType;
    }

    /**
     * Returns the boxed value; unboxing it straight into a boolean throws NullPointerException
     * when it is null.
     */
    public Boolean isForce() {
        return isForce;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public Boolean isPigfarmForce() {
        return isPigfarmForce;
    }

    public Boolean isPorkfarmForce() {
        return isPorkfarmForce;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getUrl() {
        return url;
    }
}
