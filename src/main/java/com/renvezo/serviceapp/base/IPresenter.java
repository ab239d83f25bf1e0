/*
 * Teardown contract; BaseActivity calls detachView from onDestroy.
 */
package com.renvezo.serviceapp.base;

/**
 * mvp p层基类接口
 */

public interface IPresenter {
    void detachView();
}
