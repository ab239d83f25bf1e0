package com.renvezo.serviceapp.entity.exception;

/**
 * 服务器返回 code 不是成功时抛出，message 即服务器的 msg。
 */
public class ServerException extends RuntimeException {

    public ServerException(String msg) {
        super(msg);
    }
}
