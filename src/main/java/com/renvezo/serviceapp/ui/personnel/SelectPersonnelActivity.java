/*
 * Lets the user pick personnel from a searchable list with sticky section headers and finish from
 * the title bar. The list setup matches the personnel list fragment: a speed-capped smooth
 * scroller, a header decoration refreshed on data changes, a search box feeding filterData, and
 * delayed refresh and load-more hooks. Taps reach the presenter as List6s entries in two ways,
 * through the RecyclerView touch listener and through the adapter's own ItemClickListener. The
 * presenter reports a count through setNumeber, which is shown on the option button, and pressing
 * that button calls onCarryOut. Views are bound in onCreate.
 */
package com.renvezo.serviceapp.ui.personnel;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.SelectPersonnelAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.presenter.personnel.SelectPersonnelContract;
import com.renvezo.serviceapp.presenter.personnel.SelectPersonnelPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.RecyclerItemClickListener;
import com.renvezo.serviceapp.view.ScrollSpeedLinearLayoutManger;
import com.renvezo.serviceapp.view.SearchEditText;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class SelectPersonnelActivity extends BaseActivity<SelectPersonnelPresenter> implements SelectPersonnelContract.View, SelectPersonnelAdapter.ItemClickListener {

    @Override
    protected SelectPersonnelPresenter getPresenter() {
        // Builds the presenter with this activity as its contract view, so it can push rows, the
        // counter text and the refresh state back here.
        return new SelectPersonnelPresenter(mContext, this);
    }


    ScrollSpeedLinearLayoutManger linearLayoutManager;

    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Also reports taps through setItemClickListener, which lands in onItemClick(Object) at the
     * bottom.
     */
    SelectPersonnelAdapter selectPersonnelAdapter;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    @BindView(R.id.et_clear)
    SearchEditText etClear;

    @Override
    protected void initView() {
        baseTitleTv.setText(mContext.getResources().getString(R.string.select_personnel));
        // Starts the button with the plain label and no count until the presenter reports a
        // number.
        setNumeber(0);

        selectPersonnelAdapter = new SelectPersonnelAdapter();
        // Registers this activity for the adapter's own click callback, which is separate from the
        // touch listener added further down.
        selectPersonnelAdapter.setItemClickListener(this);
        linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext, ScrollSpeedLinearLayoutManger.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, final RecyclerView.State state, final int position) {

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Uses the same 3000 px cap as the list fragment, so every smooth scroll
                        // beyond that distance lasts the same time.
                        if (dx > 3000) {
                            dx = 3000;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the layout manager to get the direction toward the target
                        // row while it is not yet laid out.
                        return linearLayoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };

                smoothScroller.setTargetPosition(position);

                startSmoothScroll(smoothScroller);
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(selectPersonnelAdapter);
        // Declared final so the data observer below can invalidate its cached headers.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(selectPersonnelAdapter);
        rv.addItemDecoration(headersDecor);
        /**
         * 添加item 事件监听
         */
        rv.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rv, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's list directly, so a position outside the list
                // makes get throw IndexOutOfBoundsException.
                List6s list6s = selectPersonnelAdapter.getList().get(position);
                mPresenter.onItemClick(list6s);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press sends the entry to onItemClick, exactly as a tap does.
                List6s list6s = selectPersonnelAdapter.getList().get(position);
                mPresenter.onItemClick(list6s);
            }
        }));
        // 使用observer 刷新sticky ui
        selectPersonnelAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Clears the cached sticky headers after a full data change so they match the new
                // rows.
                headersDecor.invalidateHeaders();
            }
        });
        etClear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the full current search text to the presenter on every edit.
                mPresenter.filterData(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lets RecyclerView skip resizing itself when the adapter's contents change.
        rv.setHasFixedSize(true);
        xrv.setMoveForHorizontal(true);
        xrv.setPullRefreshEnable(false);
        xrv.setPullLoadEnable(false);
        xrv.setCustomHeaderView(new HeaderView(mContext));

        selectPersonnelAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRefresh() {
                // Calls the presenter 2000 ms later on the thread that created the Handler, here
                // the UI thread.
                new Handler().postDelayed(() -> mPresenter.onRefresh(), 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Uses the same delay, passing isSilence through unchanged.
                new Handler().postDelayed(() -> mPresenter.onLoadMore(isSilence), 2000);
            }

            @Override
            public void onRelease(float direction) {
            }
        });

    }

    @Override
    protected void initDataAndLoadData() {
        // The first load is left to the presenter, which can fill the list through setDataRv.
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_select_personnel;
    }

    @Override
    public void setDataRv(List data) {
        // Replaces the list contents; addDataRv appends instead.
        selectPersonnelAdapter.setList(data);
    }

    @Override
    public void addDataRv(List data) {
        selectPersonnelAdapter.addList(data);
    }

    @Override
    public List getDataRv() {
        // Gives the presenter the adapter's list, the same one that the touch listener indexes by
        // position.
        return selectPersonnelAdapter.getList();
    }

    @Override
    public void stopLoadMore(boolean hasNoMore) {
        // A hasNoMore value of true tells XRefreshView that no further page exists.
        xrv.stopLoadMore(hasNoMore);
    }

    @Override
    public void stopRefresh(boolean success) {
        xrv.stopRefresh(success);
    }

    @Override
    public void setNumeber(int number) {
        // Zero shows the bare label. Any other value, including a negative one, is appended in
        // full-width parentheses, so 3 gives 完成（3）.
        if (number == 0) {
            baseOptionTv.setText("完成");
        } else {
            baseOptionTv.setText("完成（" + number + "）");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the activity's decor view, so it only finds the views
        // once a content view has been set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back_layout, R.id.base_option_layout})
    public void onClick(View view) {
        // Both title-bar layouts share this handler and the view id picks the action; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
            case R.id.base_option_layout:
                // Completing is left to the presenter's onCarryOut; the activity itself neither
                // finishes nor sets a result here.
                mPresenter.onCarryOut();
                break;
        }
    }

    @Override
    public void onItemClick(Object o) {
        // The adapter passes an untyped Object, which must be a List6s or the cast throws
        // ClassCastException.
        List6s list6s = (List6s) o;
        mPresenter.onItemClick(list6s);
    }
}
