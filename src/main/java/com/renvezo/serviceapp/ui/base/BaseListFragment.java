/*
 * Fragment counterpart of BaseListActivity, built on BaseFragment and the fragment_baselist
 * layout. initView finds the refresh layout and list inside the given content view, wires the
 * listener, layout manager, divider and delegating adapter, then starts autoRefresh itself.
 * Subclasses load pages in onRefresh or onLoadmore and pass the results to loadMoreData.
 * loadMoreData replaces or appends mDatas and notifies the adapter. Unlike the activity version,
 * there is no mSupportLoadMore flag, and only hasMoreData drives load-more.
 */
package com.renvezo.serviceapp.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.DividerItemDecoration;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新，上拉加载更多Fragment基类
 * 使用 SmartRefreshLayout 包裹 RecyclerView 实现
 *
 * @param <T>
 */
public abstract class BaseListFragment<T> extends BaseFragment implements OnRefreshLoadmoreListener {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter<RVViewHolder> mAdapter;
    protected RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Backs the adapter through getItemCount, and loadMoreData cleared or appended to it.
     */
    protected List<T> mDatas = new ArrayList<>();
    /**
     * Page state for subclass requests, starting at page 1 with 20 items; mPageSize is not read
     * here.
     */
    protected int mPageNo = 1;
    protected int mPageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baselist;
    }

    @Override
    public void initView(View contentView) {
        // Views are looked up through contentView, the fragment's inflated content.
        mRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
        // autoRefresh comes last, so the listener and adapter are in place before onRefresh runs.
        mRefreshLayout.autoRefresh();
    }

    protected void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    protected void initRecyclerView() {
        // mContext comes from BaseFragment. mAdapter is still null here, and initAdapter attaches
        // the real adapter afterwards.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItemDecoration = new DividerItemDecoration();
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void initAdapter() {
        // Counts, view types, holder creation and binding all delegate to this fragment's
        // overridable methods.
        mAdapter = new RecyclerView.Adapter<RVViewHolder>() {
            @Override
            public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RVViewHolder holder, int position) {
                bindHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return BaseListFragment.this.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return BaseListFragment.this.getItemViewType(position);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 返回list集合的大小，如果加了header等，请复写此方法
     */
    protected int getItemCount() {
        return mDatas.size();
    }

    /**
     * 加载更多数据，获取到数据后调用此方法通知UI刷新
     *
     * @param list 数据集合
     * @param isRefresh 普通下拉刷新/上拉加载更多：isRefresh为true，立即刷新到屏幕，notifyDataSetChanged
     * @param hasMoreData
     */
    protected void loadMoreData(List<T> list, boolean isRefresh, boolean hasMoreData) {
        // A refresh drops the old items first, and a load-more keeps them.
        if (isRefresh) mDatas.clear();
        mDatas.addAll(list);
        // setEnableAutoLoadmore is toggled from hasMoreData alone.
        mRefreshLayout.setEnableAutoLoadmore(hasMoreData);
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mAdapter.notifyDataSetChanged();
        } else {
            mRefreshLayout.finishLoadmore();
            // For example, 40 held plus 20 received gives 60 items, and the insert is notified at
            // 40 with a count of 20.
            mAdapter.notifyItemRangeInserted(mDatas.size() - list.size(), list.size());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    public void dismissLoading(boolean isShowMsg) {
        super.dismissLoading(isShowMsg);
        // mRefreshLayout is null before initView, so the check lets dismissLoading run at any
        // time.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    protected boolean isRefresh() {
        return mPageNo == 0;
    }

    protected abstract RVViewHolder createHolder(ViewGroup parent, int viewType);

    /**
     * Binds nothing by default; subclasses fill rows from mDatas at the given position.
     */
    protected void bindHolder(RVViewHolder holder, int position) {
    }

    protected int getItemViewType(int position) {
        return 0;
    }
}
