/*
 * Activity base for a paged list: a SmartRefreshLayout wraps a RecyclerView from
 * activity_baselist. initView registers this class as the refresh and load-more listener, sets a
 * linear layout manager and divider, and builds an adapter that delegates to overridable methods.
 * initData starts an automatic refresh, which calls onRefresh. A subclass fetches the page in
 * onRefresh or onLoadmore and passes the result to loadMoreData. loadMoreData updates mDatas,
 * stops the indicator and notifies the adapter.
 */
package com.renvezo.serviceapp.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.utils.TypedValueUtils;
import com.renvezo.serviceapp.view.DividerItemDecoration;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新，上拉加载更多Activity基类
 * 使用 SmartRefreshLayout 包裹 RecyclerView 实现
 *
 * @param <T>
 */
public abstract class BaseListActivity<T> extends BaseActivity implements OnRefreshLoadmoreListener {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter<RVViewHolder> mAdapter;
    protected RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Combined with hasMoreData in loadMoreData; when false, load-more stays off whatever the
     * caller reports.
     */
    protected boolean mSupportLoadMore = true;

    protected List<T> mDatas = new ArrayList<>();
    /**
     * Page state for subclass requests, starting at page 1 with 20 items; mPageSize is not read in
     * this class.
     */
    protected int mPageNo = 1;
    protected int mPageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baselist;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The listener is set before autoRefresh fires. initRecyclerView sets mAdapter while it is
        // still null, and initAdapter then attaches the real adapter.
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
    }

    @Override
    protected void initData() {
        // BaseActivity calls initData after initView, so mRefreshLayout already exists;
        // autoRefresh then leads to onRefresh.
        mRefreshLayout.autoRefresh();
    }

    protected void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItemDecoration = new DividerItemDecoration();
        int theme = Hawk.get("current_theme", R.style.Theme_APP);
        int lineColor = TypedValueUtils.resolveAttribute(mContext, R.attr.list_line_bg_color);
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void initAdapter() {
        // Every adapter callback forwards to a method of this class, so subclasses override those
        // methods instead of writing an adapter.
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
                return BaseListActivity.this.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return BaseListActivity.this.getItemViewType(position);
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
        // A refresh replaces the held items, while a load-more appends to them.
        if (isRefresh) mDatas.clear();
        mDatas.addAll(list);
        // For example, with mSupportLoadMore true and hasMoreData false, load-more is disabled and
        // onLoadmore stops being triggered.
        mRefreshLayout.setEnableLoadmore(mSupportLoadMore && hasMoreData);
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mAdapter.notifyDataSetChanged();
        } else {
            mRefreshLayout.finishLoadmore();
            // The range covers only the appended rows. For example, with 20 items held and 10
            // received, mDatas reaches 30 and the insert starts at 20 with a count of 10.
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
        // mRefreshLayout is null until initView runs. Finishing both refresh and load-more ends
        // whichever indicator is active.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    protected boolean isRefresh() {
        return mPageNo == 0;
    }

    /**
     * Required; it builds the holder for each view type returned by getItemViewType.
     */
    protected abstract RVViewHolder createHolder(ViewGroup parent, int viewType);

    protected void bindHolder(RVViewHolder holder, int position) {
    }

    /**
     * By default every row uses view type 0.
     */
    protected int getItemViewType(int position) {
        return 0;
    }
}
