/*
 * View contract for ending refresh or load-more and for appending, replacing or reading list data.
 */
package com.renvezo.serviceapp.base;

import java.util.List;

/**
 * mvp v层刷新接口
 */

public interface IRefreshView extends IView {

    void stopRefresh(boolean enable);

    void stopLoadMore(boolean enable);

    void addDataRv(List rvList);

    void setDataRv(List rvList);

    List getDataRv();

}
