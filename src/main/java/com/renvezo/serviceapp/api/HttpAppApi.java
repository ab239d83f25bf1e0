package com.renvezo.serviceapp.api;

/**
 * BasePresenter 中创建，目前没有调用的接口。
 */
public interface HttpAppApi {
}
