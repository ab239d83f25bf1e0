/*
 * Shows the personnel list in a RecyclerView with sticky section headers, passing taps, long
 * presses and search text to the presenter and showing whatever lists the presenter hands back.
 * initView wires the layout manager, adapter, header decoration, search watcher and refresh
 * container. The presenter then drives the list through setDataRv, addDataRv and getDataRv, and
 * ends refresh or load-more animations through stopRefresh and stopLoadMore. The view fields come
 * from ButterKnife binding in onCreateView, so they are only usable after that call.
 */
package com.renvezo.serviceapp.ui.personnel;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.PersonnelListAdapter;
import com.renvezo.serviceapp.base.BaseFragment;
import com.renvezo.serviceapp.presenter.personnel.PersonnelListContract;
import com.renvezo.serviceapp.presenter.personnel.PersonnelListPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.RecyclerItemClickListener;
import com.renvezo.serviceapp.view.ScrollSpeedLinearLayoutManger;
import com.renvezo.serviceapp.view.SearchEditText;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class PersonnelListFragment extends BaseFragment<PersonnelListPresenter> implements PersonnelListContract.View {
    @Override
    protected PersonnelListPresenter getPresenter() {
        // Builds the presenter with this fragment as its contract view, so results come back
        // through setDataRv, addDataRv, stopRefresh and stopLoadMore.
        return new PersonnelListPresenter(mContext, this);
    }

    /**
     * Assigned in initView and read back by the smooth scroller below to get the scroll direction.
     * This works because smoothScrollToPosition can only run on the instance after it has been
     * created and assigned.
     */
    ScrollSpeedLinearLayoutManger linearLayoutManager;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the displayed rows; the click handlers and getDataRv read positions and contents from
     * it.
     */
    PersonnelListAdapter personnelListAdapter;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    @BindView(R.id.et_clear)
    SearchEditText etClear;

    @Override
    protected void initView() {

        personnelListAdapter = new PersonnelListAdapter();
        // Overrides smoothScrollToPosition so that a long jump does not animate for a time
        // proportional to its full distance.
        linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext, ScrollSpeedLinearLayoutManger.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, final RecyclerView.State state, final int position) {

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // LinearSmoothScroller's duration grows with distance, so capping dx at
                        // 3000 px caps the time. A 12000 px jump takes as long as a 3000 px one,
                        // while an 800 px jump is unchanged.
                        if (dx > 3000) {
                            dx = 3000;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the layout manager to get the direction toward
                        // targetPosition, which the scroller follows while the target row is not
                        // yet laid out.
                        return linearLayoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };

                smoothScroller.setTargetPosition(position);

                startSmoothScroll(smoothScroller);
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(personnelListAdapter);
        // Pins the adapter's section headers at the top of the list. It is final so that the
        // observer below can clear its header cache.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(personnelListAdapter);
        rv.addItemDecoration(headersDecor);
        /**
         * 添加item 事件监听
         */
        rv.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rv, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the current list together with the position, so the presenter looks up
                // the tapped entry in the same contents the adapter shows.
                mPresenter.onItemClick(personnelListAdapter.getList(), position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                mPresenter.onItemLongClick(personnelListAdapter.getList(), position);
            }
        }));
        // 使用observer 刷新sticky ui
        personnelListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The decoration caches header views; clearing them after a full data change keeps
                // stale headers from staying pinned above new rows.
                headersDecor.invalidateHeaders();
            }
        });
        etClear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the complete current text, not just the changed
                // characters, so each filter starts from the whole query.
                mPresenter.filterData(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full relayout on updates.
        rv.setHasFixedSize(true);
        xrv.setMoveForHorizontal(true);
        xrv.setPullRefreshEnable(false);
        xrv.setPullLoadEnable(false);
        xrv.setCustomHeaderView(new HeaderView(mContext));

        personnelListAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRefresh() {
                // The no-argument Handler posts to the looper of the current thread, here the UI
                // thread, and calls the presenter after a fixed 2000 ms. stopRefresh is the
                // callback available to end the animation.
                new Handler().postDelayed(() -> mPresenter.onRefresh(), 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Uses the same 2000 ms delay, with isSilence passed through unchanged.
                new Handler().postDelayed(() -> mPresenter.onLoadMore(isSilence), 2000);
            }

            @Override
            public void onRelease(float direction) {
            }
        });

    }

    @Override
    protected void initDataAndLoadData() {
        // The first load is left to the presenter, which can deliver rows through setDataRv.
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personnel_list;
    }

    @Override
    public void setDataRv(List data) {
        // Replaces the adapter's contents, unlike addDataRv, which appends to them.
        personnelListAdapter.setList(data);
    }

    @Override
    public void addDataRv(List data) {
        personnelListAdapter.addList(data);
    }

    @Override
    public List getDataRv() {
        // Returns the adapter's list, the same source the click handlers use, so the presenter
        // works on what is displayed.
        return personnelListAdapter.getList();
    }

    @Override
    public void stopLoadMore(boolean hasNoMore) {
        // A hasNoMore value of true tells XRefreshView that no further page exists, so its footer
        // shows the end state.
        xrv.stopLoadMore(hasNoMore);
    }

    @Override
    public void stopRefresh(boolean success) {
        xrv.stopRefresh(success);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; rv, xrv and etClear stay null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }
}
