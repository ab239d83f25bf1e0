package com.renvezo.serviceapp.base;

/**
 * mvp v层基类接口
 */

public interface IView {
}
