/*
 * Shows the discussion-group list with a search box and forwards all data work to
 * DiscussGroupPresenter. The presenter pushes lists in through setDataRv and addDataRv, reads them
 * back through getDataRv, and ends refresh or load-more states through stopRefresh and
 * stopLoadMore. initView builds the adapter, a layout manager whose smooth scrolls have a capped
 * duration, item click and long-click forwarding, and a search watcher that filters on each
 * keystroke. Pull-to-refresh and pull-to-load are both switched off, though the refresh listener
 * stays wired.
 */
package com.renvezo.serviceapp.ui.personnel;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renvezo.serviceapp.adapter.DiscussGroupAdapter;
import com.renvezo.serviceapp.base.BaseFragment;
import com.renvezo.serviceapp.presenter.personnel.DiscussGroupContract;
import com.renvezo.serviceapp.presenter.personnel.DiscussGroupPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.RecyclerItemClickListener;
import com.renvezo.serviceapp.view.ScrollSpeedLinearLayoutManger;
import com.renvezo.serviceapp.view.SearchEditText;

import java.util.List;

public class DiscussGroupFragment extends BaseFragment<DiscussGroupPresenter> implements DiscussGroupContract.View{
    @BindView(R.id.et_clear)
    SearchEditText etClear;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    DiscussGroupAdapter discussGroupAdapter;
    ScrollSpeedLinearLayoutManger linearLayoutManager;

    @Override
    protected DiscussGroupPresenter getPresenter() {
        return new DiscussGroupPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        discussGroupAdapter = new DiscussGroupAdapter();
        //设置布局管理器
        linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext,LinearLayoutManager.VERTICAL, false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView,
                                               RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected int calculateTimeForScrolling(int dx) {

                        // Distances above 3000 pixels are timed as 3000, so a jump of 9000 pixels
                        // takes as long as one of 3000 and long scrolls stay short.
                        if (dx > 3000) dx = 3000;
                        return super.calculateTimeForScrolling(dx);

                    }


                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the enclosing manager; the field is assigned before any
                        // scroll can start, so it is set by the time this runs.
                        return linearLayoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };
                // Starts the scroll towards the requested adapter position with the capped-time
                // scroller.
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        //设置适配器
        rv.setAdapter(discussGroupAdapter);
        rv.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rv, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the adapter's current list so the presenter resolves the position against
                // the rows on screen, including after filtering.
                mPresenter.onItemClick(discussGroupAdapter.getList(),position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                mPresenter.onItemLongClick(discussGroupAdapter.getList(),position);
            }
        }));
        etClear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change, not only when editing ends.
                mPresenter.filterData(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lets the list skip layout passes that would only resize the view itself.
        rv.setHasFixedSize(true);
        //设置刷新view
        xrv.setMoveForHorizontal(true);
        // Both pull gestures are disabled, so the listener below only runs if they are turned back
        // on elsewhere.
        xrv.setPullRefreshEnable(false);
        xrv.setPullLoadEnable(false);
        xrv.setCustomHeaderView(new HeaderView(mContext));
        // footer底部正在加载更多的View
        discussGroupAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before asking the presenter to refresh.
                new Handler().postDelayed(() -> mPresenter.onRefresh(), 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Waits 2000 ms before loading more, passing on whether the load was silent.
                new Handler().postDelayed(() -> mPresenter.onLoadMore(isSilence),2000);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRelease(float direction) {
            }
        });

    }

    @Override
  protected void initDataAndLoadData() {
    // Initial loading is left to the presenter, which answers through setDataRv.
    mPresenter.initDataAndLoadData();
  }

  @Override
    public void setDataRv(List list) {
        // Replaces the adapter's rows; addDataRv below appends instead.
        discussGroupAdapter.setList(list);
    }

    @Override
    public void addDataRv(List list) {
        discussGroupAdapter.addList(list);
    }

    @Override
    public List getDataRv() {
        return discussGroupAdapter.getList();
    }

    @Override
    public void stopLoadMore(boolean success) {
        xrv.stopLoadMore(success);
    }

    @Override
    public void stopRefresh(boolean success) {
       xrv.stopRefresh(success);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_discuss_group;
    }
}
