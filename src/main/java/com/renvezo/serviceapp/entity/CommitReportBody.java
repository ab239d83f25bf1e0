package com.renvezo.serviceapp.entity;

/**
 * The body HttpApi.commitReport sends; nothing in the app fills it.
 */
public class CommitReportBody {
}
