/*
 * Contract for switching a view between loading, content, error and empty states.
 */
package com.renvezo.serviceapp.base;

/**
 * mvp v层loading接口
 */

public interface ILoadingView extends IView {
    void showLoading();

    void showContent();

    void showError(String error);

    void showNotdata();
}
