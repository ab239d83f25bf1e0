/*
 * Wraps the whole request payload in one public string field, data.
 */
package com.renvezo.serviceapp.entity;

/**
 * 提交仔猪入录请求
 */
public class AdmissionBody {
    public String data;
}
