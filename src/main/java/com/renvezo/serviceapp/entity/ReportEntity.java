/*
 * Read-only lab report: its report code, the date string the sample was sent, and an integer
 * status.
 */
package com.renvezo.serviceapp.entity;

/**
 * A lab report; status 1 or 2.
 */
public class ReportEntity {
    private String reprotCode;
    private String sampleSendDate;
    private int status;

    public String getReprotCode() {
        return reprotCode;
    }

    public String getSampleSendDate() {
        return sampleSendDate;
    }

    public int getStatus() {
        return status;
    }
}
