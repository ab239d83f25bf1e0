/*
 * Presenter contract for pull-to-refresh, paged loading and passing list data on.
 */
package com.renvezo.serviceapp.base;

import java.util.List;

/**
 * mvp p层刷新接口
 */

public interface IRefreshPresenter extends IPresenter {

    void onRefresh();

    void onLoadMore(boolean isClear);

    void getDataRv(List data);

    void initDataAndLoadData();
}
