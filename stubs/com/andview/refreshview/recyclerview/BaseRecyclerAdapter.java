/*
 * Stand-in for XRefreshView's BaseRecyclerAdapter (com.andview.refreshview.recyclerview), written
 * from the app's adapters: a RecyclerView.Adapter that shows an optional header view first and an
 * optional load-more view last, and hands the rows between them to the subclass with positions
 * counted from its first item. The load-more row is left out while the XRefreshView holding the
 * list has pull-load off.
 */
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Each header/footer view gets its own view type, so a replaced view is never recycled into. */
    private static int sNextType = -1000;

    private View mHeaderView;
    private View mFooterView;
    private int mHeaderType;
    private int mFooterType;
    private RecyclerView mRecyclerView;

    /** Holder for the header and load-more views. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /**
     * Number of item rows; an adapter that does not say shows none.
     */
    public int getAdapterItemCount() {
        return 0;
    }

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public void setHeaderView(View headerView, RecyclerView recyclerView) {
        mHeaderView = fullWidth(headerView);
        mHeaderType = --sNextType;
        notifyDataSetChanged();
    }

    public void setCustomLoadMoreView(View footerView) {
        mFooterView = fullWidth(footerView);
        mFooterType = --sNextType;
        notifyDataSetChanged();
    }

    private static View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private int start() {
        return mHeaderView != null ? 1 : 0;
    }

    private boolean footerShown() {
        if (mFooterView == null) return false;
        Object parent = mRecyclerView != null ? mRecyclerView.getParent() : null;
        return !(parent instanceof XRefreshView) || ((XRefreshView) parent).isPullLoadEnable();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        return start() + getAdapterItemCount() + (footerShown() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < start()) return mHeaderType;
        int item = position - start();
        return item < getAdapterItemCount() ? getAdapterItemViewType(item) : mFooterType;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == mHeaderType) return getViewHolder(mHeaderView);
        if (mFooterView != null && viewType == mFooterType) return getViewHolder(mFooterView);
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int item = position - start();
        if (item >= 0 && item < getAdapterItemCount()) onBindViewHolder(holder, item, true);
    }
}
