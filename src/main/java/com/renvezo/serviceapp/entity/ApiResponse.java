package com.renvezo.serviceapp.entity;

/**
 * 服务器返回的外层结构：{"code", "msg", "data"}，code 为 SUCCESS 时 data 才是结果。
 */
public class ApiResponse<T> {
    private static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
